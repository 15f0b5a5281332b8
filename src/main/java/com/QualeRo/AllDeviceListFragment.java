/*
 * Shows the paged device list for the current organisation, with a keyword search and a dropdown
 * of earlier search terms, and reports the tapped device back to the host activity. One request
 * model is shared by every request and carries status, sleep flag, page, key and group id.
 * onCreate fills status and sleep from the arguments. update, the search action and both pull
 * directions then change page and key and send the model through HGTcpProxy, with this fragment as
 * the read callback. Replies arrive in onTcpReadSuccess or onTcpReadFailed. These replace or
 * extend mDeviceList on the main thread and lower page again when a later page is empty or fails.
 */
package com.QualeRo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.SylaLia.DeviceListHostActivity;
import com.SybeLia.DeviceListForGroupExpandableListAdapter;
import com.QuavaTia.DeviceListForGroupListModel;
import com.QuavaTia.DeviceListForGroupReturnModel;
import com.RalveTra.AppManager;
import com.meldatia.ixvino.R;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvino.core.ITcpReadCallback;
import com.ixvino.model.DeviceListForGroupModel;
import com.ixvino.model.RBaseModel;
import com.ixvino.proxy.HGTcpProxy;
import com.ixvino.utils.HGUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllDeviceListFragment extends Fragment implements ITcpReadCallback {
    EditText Devicelisthost_SearchEditText;
    ImageView Devicelisthost_Search;
    PullToRefreshListView deviceExpandableListView;
    RelativeLayout searchRllyt;
    LinearLayout emptyLlyt;
    TextView emptyTv;
    ListView inputRecordLv;
    private Unbinder unbinder;

    /**
     * Single request object reused by every list request; page and key persist between calls, so a
     * pull-up continues from whichever reload or search set them last.
     */
    private DeviceListForGroupModel deviceListForGroupModel;
    /**
     * Rows in page order; the same list object is passed to the adapter on every updateData, and
     * item clicks index into it.
     */
    private ArrayList<DeviceListForGroupListModel> mDeviceList;
    private Activity mActivity;
    private boolean isHasData = false;
    private DeviceListForGroupExpandableListAdapter deviceListForGroupExpandableListAdapter;
    private List<String> mRecordArray;//搜索记录的字符串数组
    /**
     * Adapter for the search-history dropdown, created in getView, so it exists only after
     * onViewCreated.
     */
    private ArrayAdapter mArrayAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        deviceListForGroupModel = new DeviceListForGroupModel();
        // Status defaults to empty; when arguments exist it is overwritten by deviceStatus, which
        // is null if that key is absent.
        deviceListForGroupModel.status = "";
        deviceListForGroupModel.Sid = HGUtils.getCurLoginSid();
        if (getArguments() != null) {
            String status = getArguments().getString("deviceStatus");
            deviceListForGroupModel.status = status;

            // "-1" becomes a sleep filter instead of a status (sleep 1, status null); "0" keeps
            // status "0" and also sends sleep 0; any other value is sent as status and sleep is
            // not set here.
            if (status != null) {
                if (status.equals("-1")) {
                    deviceListForGroupModel.sleep = 1;
                    deviceListForGroupModel.status = null;
                } else if (status.equals("0")) {
                    deviceListForGroupModel.sleep = 0;
                }
            }
            Log.e("qob", "getArguments() " + status);
        }

        // Created here so that onResume's size check and the adapters built in getView find
        // non-null lists.
        mDeviceList = new ArrayList<>();
        mRecordArray = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout parameters are not applied to the
        // root view.
        return inflater.inflate(R.layout.user_list_item, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before getView, which reads every bound field; the Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        getView(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The bound fields are nulled by unbind, and the fragment is removed as HGTcpProxy's read
        // callback because the reply handlers use those views.
        HGTcpProxy.getInstance().removeReadCallback(this);
        Log.e("qob", "AllDeviceListFragment onDestroyView");
    }

    /**
     * Reloads from page 1 with no search key. The rows are cleared and pushed to the adapter
     * first, so old rows disappear while the request is pending. The text in the search box is
     * left as it is.
     */
    public void update() {
        //清空数据
        if (mDeviceList != null) {
            mDeviceList.clear();
        }
        // The adapter is null until getView has run, and update is public, so it may be called
        // before the view exists.
        if (deviceListForGroupExpandableListAdapter != null) {
            deviceListForGroupExpandableListAdapter.updateData(mDeviceList);
        }

        //请求数据
        deviceListForGroupModel.page = 1;
        deviceListForGroupModel.key = null;
        deviceListForGroupModel.group_id = HGUtils.getCurOrgId();
        HGTcpProxy.getInstance().appDeviceList(deviceListForGroupModel, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("qob", "AllDeviceListFragment onResume");
        // Reloads when nothing is shown yet or when the current organisation id differs from the
        // group id that the last request used.
        if (mDeviceList.size() < 1 || deviceListForGroupModel.group_id != HGUtils.getCurOrgId()) {
            update();
        }

        //更新搜索记录
        mRecordArray = AppManager.getAppManager().getRecordList();
        mArrayAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        isHasData = false;
    }


    /**
     * Wires the bound views: hides the empty state, sets up the search box, the two-way pull list
     * with its item adapter, and the history dropdown. It overloads Fragment.getView() with a View
     * parameter and is called only from onViewCreated.
     */
    private void getView(View view) {
        if (emptyLlyt.getVisibility() != View.GONE) {
            this.emptyLlyt.setVisibility(View.GONE);
        }
        this.emptyTv.setText(getActivity().getResources().getString(R.string.no_list_device));

        Devicelisthost_SearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.e("qob", "onEditorAction " + actionId);
                switch (actionId) {
                    // Only the keyboard's search action starts a query. The keyboard is hidden
                    // first, and an empty box stops here with the event consumed and no request
                    // sent.
                    case EditorInfo.IME_ACTION_SEARCH:

                        if (Devicelisthost_SearchEditText.isFocused()) {
                            Devicelisthost_SearchEditText.clearFocus();
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(Devicelisthost_SearchEditText.getWindowToken(), 0);
                        }
                        String searchContent = Devicelisthost_SearchEditText.getText().toString();
                        if (TextUtils.isEmpty(searchContent)) {
                            return true;
                        }
                        // A non-empty term is stored in the shared history before searching; the
                        // dropdown is then refreshed and hidden.
                        AppManager.getAppManager().addRecordToArray(searchContent);

                        //更新搜索记录
                        mRecordArray = AppManager.getAppManager().getRecordList();
                        mArrayAdapter.notifyDataSetChanged();
                        //隐藏搜索记录
                        inputRecordLv.setVisibility(View.GONE);

                        Log.e("qob", "开始搜索");
                        // A search restarts at page 1 with the term as key, so the reply replaces
                        // the rows instead of appending. Later pull-ups page through the results
                        // because key stays set.
                        deviceListForGroupModel.page = 1;
                        deviceListForGroupModel.key = searchContent;
                        deviceListForGroupModel.group_id = HGUtils.getCurOrgId();
                        HGTcpProxy.getInstance().appDeviceList(deviceListForGroupModel, AllDeviceListFragment.this);
                        return true;

                }
                return false;
            }
        });

        Devicelisthost_SearchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e("qob", "onFocusChange");
                // Gaining focus shows the history dropdown and losing focus hides it; the
                // visibility checks skip redundant setVisibility calls.
                if (hasFocus) {
                    if (inputRecordLv != null && inputRecordLv.getVisibility() != View.VISIBLE) {
                        inputRecordLv.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (inputRecordLv != null && inputRecordLv.getVisibility() != View.GONE) {
                        inputRecordLv.setVisibility(View.GONE);
                    }
                }
            }
        });

        // BOTH enables pull-down (PULL_FROM_START) and pull-up (PULL_FROM_END); the listener tells
        // them apart with getCurrentMode.
        deviceExpandableListView.setMode(PullToRefreshBase.Mode.BOTH);
        deviceExpandableListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.e("qob", "onRefresh mode:" + refreshView.getCurrentMode());

                // Pull-down drops any search: key, page and box text are reset and the shown rows
                // are removed before the page-1 request.
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    deviceListForGroupModel.key = null;
                    deviceListForGroupModel.page = 1;
                    Devicelisthost_SearchEditText.setText("");
                    if (Devicelisthost_SearchEditText.isFocused()) {
                        Devicelisthost_SearchEditText.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(Devicelisthost_SearchEditText.getWindowToken(), 0);
                    }
                    //清空数据
                    if (mDeviceList != null) {
                        mDeviceList.clear();
                        // The adapter is assigned after this listener is registered, but a refresh
                        // can only be triggered once getView has finished.
                        deviceListForGroupExpandableListAdapter.updateData(mDeviceList);
                    }
                } else if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    // Pull-up asks for the next page with the current key, e.g. page 2 becomes a
                    // request for page 3; the reply handlers lower it again if that page is empty
                    // or fails.
                    deviceListForGroupModel.page++;

                    if (Devicelisthost_SearchEditText.isFocused()) {
                        Devicelisthost_SearchEditText.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(Devicelisthost_SearchEditText.getWindowToken(), 0);
                    }
                }

                //请求数据
                deviceListForGroupModel.group_id = HGUtils.getCurOrgId();
                HGTcpProxy.getInstance().appDeviceList(deviceListForGroupModel, AllDeviceListFragment.this);
            }
        });

        deviceListForGroupExpandableListAdapter = new DeviceListForGroupExpandableListAdapter(getActivity(), mDeviceList);
        deviceExpandableListView.getRefreshableView().setAdapter(deviceListForGroupExpandableListAdapter);

        deviceExpandableListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("qob", "onItemClick " + position);
                // position counts the pull-to-refresh header row, so position 1 maps to
                // mDeviceList index 0.
                DeviceListForGroupListModel deviceListForGroupListModel = mDeviceList.get(position - 1);

                // A device with Status -1 cannot be picked: a toast is shown and nothing is saved.
                if (deviceListForGroupListModel.Status == -1) {
                    Toast.makeText(getContext(), "当前设备未激活", Toast.LENGTH_SHORT).show();
                    return;
                }

                //保存设备号,设备名, 设备类型,设备版本号
                HGUtils.saveDeviceNumber(deviceListForGroupListModel.sChar);
                HGUtils.saveDeviceName(deviceListForGroupListModel.DevName);
                HGUtils.saveSelectDeviceModel(deviceListForGroupListModel.model);
                HGUtils.saveSelectDeviceVersion(deviceListForGroupListModel.version);

                // The activity finishes with RESULT_OK and no result Intent; the choice travels
                // only through the values HGUtils saved above.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });

        //初始化lv
        mRecordArray = AppManager.getAppManager().getRecordList();
        mArrayAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_1, mRecordArray);
        inputRecordLv.setAdapter(mArrayAdapter);
        // The dropdown starts hidden and is shown later by the focus listener.
        inputRecordLv.setVisibility(View.GONE);
        inputRecordLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // Picking a history term only fills the search box; the user still has to press
                // the search action to query.
                String record = mRecordArray.get(position);
                Log.e("qob", "onItemClick " + record);
                Devicelisthost_SearchEditText.setText(record);
                inputRecordLv.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onTcpReadSuccess(RBaseModel baseModel) {
        // Converts the reply's data map into DeviceListForGroupReturnModel by serialising it to
        // JSON with Gson and parsing it back, then applies it on the main thread. No subscribeOn
        // is given, so the map step runs on the thread that delivered the callback, and a parse
        // error reaches the error consumer below.
        Log.e("qob", "onTcpReadSuccess " + baseModel.data);

        Observable.just(baseModel.data)
                .map(new Function<HashMap, DeviceListForGroupReturnModel>() {

                    @Override
                    public DeviceListForGroupReturnModel apply(@NonNull HashMap hashmap) throws Exception {
                        Gson gson = new Gson();
                        String json = gson.toJson(hashmap);
                        return gson.fromJson(json, DeviceListForGroupReturnModel.class);
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DeviceListForGroupReturnModel>() {
                    @Override
                    public void accept(@NonNull DeviceListForGroupReturnModel deviceListForGroupReturnModel) throws Exception {
                        // Stops the pull indicator for either direction before the rows are
                        // updated.
                        deviceExpandableListView.onRefreshComplete();
                        // Page 1 replaces the rows and later pages append; e.g. 20 shown rows plus
                        // a page 2 of 20 gives 40.
                        if (deviceListForGroupModel.page == 1) {
                            mDeviceList.clear();
                            mDeviceList.addAll(deviceListForGroupReturnModel.result);
                        } else {
                            mDeviceList.addAll(deviceListForGroupReturnModel.result);
                            // past the last page: the next pull asks for this page again
                            if (deviceListForGroupReturnModel.result.isEmpty()) {
                                deviceListForGroupModel.page--;
                            }
                        }
                        deviceListForGroupExpandableListAdapter.updateData(mDeviceList);
                        // The host must be a DeviceListHostActivity; it receives the total and the
                        // status the list was requested with to set its title.
                        DeviceListHostActivity deviceListHostActivity = (DeviceListHostActivity) getActivity();
                        deviceListHostActivity.setTitleName(deviceListForGroupReturnModel.total, deviceListForGroupModel.status);
                        // isHasData is true while the reply's nCount is below total, e.g. nCount
                        // 20 of total 45.
                        if (deviceListForGroupReturnModel.nCount < deviceListForGroupReturnModel.total) {
                            isHasData = true;
                        } else {
                            isHasData = false;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Also reached when the Gson conversion in the map step throws.
                        Log.e("qob", "DeviceList throwable " + throwable);
                        deviceExpandableListView.onRefreshComplete();
                        // the next pull asks for the page that did not come
                        if (deviceListForGroupModel.page > 1) {
                            deviceListForGroupModel.page--;
                        }
                        //网络异常
                        Toast.makeText(mActivity, R.string.app_NetworkError, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onTcpReadFailed() {
        // Observable.just serves only to move to the main thread before touching views. Like the
        // error path, it lowers page so a failed pull-up can be retried, e.g. a failed page 3
        // leaves page at 2.
        Observable.just(0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(@NonNull Integer integer) throws Exception {
                        deviceExpandableListView.onRefreshComplete();
                        if (deviceListForGroupModel.page > 1) {
                            deviceListForGroupModel.page--;
                        }
                        //网络异常
                        Toast.makeText(mActivity, R.string.app_NetworkError, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("qob", "AllDeviceListFragment onDestroy");
    }
}
