/*
 * Shows a paged, pull-to-refresh list of alarm messages fetched through the TCP proxy. onCreate
 * builds one request model holding the login session, page 1 and a device number (set only when
 * the alarmType argument is 1). update, run on every resume and on the type-change broadcast,
 * resets to page 1 and sends the request; pulling from the top also resets the page, while pulling
 * from the bottom moves to the next one. Replies arrive through the ITcpReadCallback methods and
 * are moved to the main thread before any view changes. A successful reply either replaces the
 * list (page 1) or adds to it, leaving out excluded types; each failure path steps the page back
 * so the next pull retries it.
 */
package com.QualeRo;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.SybeLia.ExcdeptionListAdapter;
import com.QuavaTia.ExcdeptionListModel;
import com.QuavaTia.ExcdeptionListWhitoutCodeReturnModel;
import com.RalveTra.SharedPreferencesUtils;
import com.RalveTra.ToolsClass;
import com.meldatia.ixvino.R;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvino.HGBC;
import com.ixvino.core.ITcpReadCallback;
import com.ixvino.model.ExcdeptionListWhitoutCodeModel;
import com.ixvino.model.RBaseModel;
import com.ixvino.proxy.HGTcpProxy;
import com.ixvino.utils.HGUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AlarmMessageFragment extends Fragment implements ITcpReadCallback {


    private Unbinder unbinder;

    //加载动画
    private Dialog progressDialog;

    private Context context;

    private boolean IsFirst = true;

    PullToRefreshListView mPullRefreshListView;

    LinearLayout contentEmptyLlyt;

    TextView contentTv;

    private ExcdeptionListAdapter excdeptionListAdapter;

    /**
     * The same list instance is handed to the adapter in initView. It is only ever cleared or
     * appended to, and each change is followed by notifyDataSetChanged.
     */
    private List<ExcdeptionListModel> excdeptionListModelList;

    /**
     * The single request object sent on every load. After onCreate, only its page field changes.
     */
    private ExcdeptionListWhitoutCodeModel excdeptionListWhitoutCodeModel;

    /** AlarmTypeDialog's confirm: the pages reload with the new choice. */
    private static final String ACTION_ALARM_TYPE = "cn.watret.zhichexing.intent.action.device_alarm_message";
    /** ExcdeptionListActivity's delete: extra "position" names the page to clear. */
    private static final String ACTION_DELETE = "cn.watret.zhichexing.intent.action.delete_device_alarm_message";

    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so it runs only while the
     * views exist.
     */
    private BroadcastReceiver alarmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_ALARM_TYPE.equals(intent.getAction())) {
                excdeptionListWhitoutCodeModel.page = 1;
                update();
            } else if (ACTION_DELETE.equals(intent.getAction()) && getArguments() != null
                    && intent.getIntExtra("position", -1) == getArguments().getInt("position", -1)) {
                // The clearing is local only: no request is sent, and the empty-state text is
                // shown at once.
                excdeptionListModelList.clear();
                excdeptionListAdapter.notifyDataSetChanged();
                contentEmptyLlyt.setVisibility(View.VISIBLE);
                contentTv.setText(getString(R.string.device_no_alarm_message));
                mPullRefreshListView.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        excdeptionListModelList = new ArrayList<>();
        excdeptionListWhitoutCodeModel = new ExcdeptionListWhitoutCodeModel();
        excdeptionListWhitoutCodeModel.Sid = HGUtils.getCurLoginSid();
        excdeptionListWhitoutCodeModel.page = 1;
        if (getArguments() != null) {
            // A missing alarmType reads as 0 and so gives an empty imei. When there are no
            // arguments at all, imei keeps the model's own default.
            int alarmType = getArguments().getInt("alarmType");
            if (alarmType == 1) {
                excdeptionListWhitoutCodeModel.imei = HGUtils.getDeviceNumber();
            } else {
                excdeptionListWhitoutCodeModel.imei = "";
            }
            Log.e("qob", "getArguments() " + alarmType);
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_alarm_message, null);
    }


    /**
     * This needs the views and the progress dialog from onViewCreated, so it must not run before
     * the view exists.
     */
    public void update() {
        contentEmptyLlyt.setVisibility(View.GONE);
        progressDialog.show();
        excdeptionListWhitoutCodeModel.page = 1;
        HGTcpProxy.getInstance().appAlarmList(excdeptionListWhitoutCodeModel, this);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, which configures mPullRefreshListView.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        IntentFilter filter = new IntentFilter(ACTION_ALARM_TYPE);
        filter.addAction(ACTION_DELETE);
        // From API 33 a receiver registered at runtime must declare whether it is exported.
        // NOT_EXPORTED accepts only broadcasts from this app.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(alarmReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(alarmReceiver, filter);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown mirrors onViewCreated: it unbinds the views, unregisters the receiver and
        // detaches this fragment from the proxy's read callbacks.
        progressDialog.dismiss();
        unbinder.unbind();
        context.unregisterReceiver(alarmReceiver);
        HGTcpProxy.getInstance().removeReadCallback(this);
        Log.e("qob", "AllDeviceListFragment onDestroyView");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView(View view) {
        //进度条
        progressDialog = new ToolsClass().createLoadingDialog(context, context.getResources().getString(R.string.app_Loding));
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        //下拉框
        mPullRefreshListView.setScrollingWhileRefreshingEnabled(!mPullRefreshListView.isScrollingWhileRefreshingEnabled());
        // In BOTH mode, pulling down at the top reloads page 1 and pulling up at the bottom asks
        // for the next page.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        excdeptionListAdapter = new ExcdeptionListAdapter(context, excdeptionListModelList);
        mPullRefreshListView.setAdapter(excdeptionListAdapter);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // 更新时间
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // For example, with page at 3 a pull from the bottom sends page 4; if that load
                // fails, the failure path sets it back to 3.
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    excdeptionListWhitoutCodeModel.page = 1;
                } else {
                    excdeptionListWhitoutCodeModel.page++;
                }
                HGTcpProxy.getInstance().appAlarmList(excdeptionListWhitoutCodeModel, AlarmMessageFragment.this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        update();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onTcpReadSuccess(RBaseModel rBaseModel) {
        if (rBaseModel.errCode == HGBC.ERRCODE.ERRCODE_OK) {
            HashMap result = rBaseModel.data;
            Log.e("qob", "" + result);
            // The Gson round trip turns the untyped data map into the typed return model. With no
            // subscribeOn, this mapping runs on the thread that delivered the reply, and observeOn
            // moves the consumers to the main thread.
            Observable.just(result).map(new Function<HashMap, ExcdeptionListWhitoutCodeReturnModel>() {
                @Override
                public ExcdeptionListWhitoutCodeReturnModel apply(HashMap hashMap) throws Exception {
                    Gson gson = new Gson();
                    String json = gson.toJson(hashMap);
                    return gson.fromJson(json, ExcdeptionListWhitoutCodeReturnModel.class);
                }

            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ExcdeptionListWhitoutCodeReturnModel>() {
                @Override
                public void accept(ExcdeptionListWhitoutCodeReturnModel returnModel) throws Exception {
                    IsFirst = false;
                    // Page 1 replaces the list. A later page that comes back empty steps page back
                    // by one; for example, page 4 empty leaves page at 3, so the next bottom pull
                    // asks for 4 again.
                    if (excdeptionListWhitoutCodeModel.page == 1) {
                        excdeptionListModelList.clear();
                    } else if (returnModel.result.isEmpty()) {
                        excdeptionListWhitoutCodeModel.page--;
                    }
                    // The types chosen in AlarmTypeDialog are left out.
                    Set<String> exclude = new HashSet<>(Arrays.asList(SharedPreferencesUtils.getExclude(context).split(",")));
                    for (ExcdeptionListModel model : returnModel.result) {
                        if (!exclude.contains(String.valueOf(model.Type))) {
                            excdeptionListModelList.add(model);
                        }
                    }
                    // Visibility is chosen from the whole list after filtering, so a page whose
                    // items were all excluded can still show the empty state.
                    if (excdeptionListModelList.size() > 0) {
                        contentEmptyLlyt.setVisibility(View.GONE);
                        mPullRefreshListView.setVisibility(View.VISIBLE);
                        excdeptionListAdapter.notifyDataSetChanged();
                    } else {
                        //当前列表为空
                        contentEmptyLlyt.setVisibility(View.VISIBLE);
                        // With no device number selected, the empty state explains that instead of
                        // saying there are no alarms.
                        if (HGUtils.getDeviceNumber().length() < 1) {
                            contentTv.setText(getString(R.string.no_device_selected));
                        } else {
                            contentTv.setText(getString(R.string.device_no_alarm_message));
                        }
                        mPullRefreshListView.setVisibility(View.GONE);
                    }
                    progressDialog.dismiss();
                    mPullRefreshListView.onRefreshComplete();
                }
            }, new Consumer<Throwable>() {
                // This runs when the map-to-model conversion throws. It clears the loading state
                // the same way as the other failure paths.
                @Override
                public void accept(Throwable throwable) throws Exception {
                    Log.e("qob", "throwable " + throwable);
                    progressDialog.dismiss();
                    mPullRefreshListView.onRefreshComplete();
                    // the next pull asks for the page that did not come
                    if (excdeptionListWhitoutCodeModel.page > 1) {
                        excdeptionListWhitoutCodeModel.page--;
                    }
                    Toast.makeText(context, context.getResources().getString(R.string.app_NetworkError), Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            // A reply with a non-OK errCode is treated like a network failure. The work is posted
            // to the UI thread because this callback touches views.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    mPullRefreshListView.onRefreshComplete();
                    if (excdeptionListWhitoutCodeModel.page > 1) {
                        excdeptionListWhitoutCodeModel.page--;
                    }
                    Toast.makeText(context, context.getResources().getString(R.string.app_NetworkError), Toast.LENGTH_SHORT).show();
                }
            });
        }

    }


    @Override
    public void onTcpReadFailed() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                mPullRefreshListView.onRefreshComplete();
                if (excdeptionListWhitoutCodeModel.page > 1) {
                    excdeptionListWhitoutCodeModel.page--;
                }
                Toast.makeText(context, context.getResources().getString(R.string.app_NetworkError), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
