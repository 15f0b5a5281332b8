/*
 * Shows alarm records for the current device over a chosen time range in a pull-to-refresh list. A
 * tab click sets paramTime and starts a refresh, and onRefresh sends the TCP query through
 * HGTcpProxy with this activity as the read callback. A reply or failure is posted to the handler,
 * which replaces listData in place, notifies the adapter and toggles the empty view. The view
 * fields must be bound before initWidget and windowHasInited use them. queryAddress fills row
 * addresses one row at a time from a cache or from asynchronous reverse geocoding.
 */
package com.SylaLia.Form;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.SybeLia.Form.AlarmFormAdapter;
import com.QuavaTia.Form.FormWarnBean;
import com.NorroRen.Form.RefreshFooter;
import com.NorroRen.Form.RefreshHeader;
import com.RalveTra.BaseActivity;
import com.RalveTra.Form.DateFormat;
import com.RalveTra.Form.PositionSession;
import com.RalveTra.ViewReset;
import com.alibaba.fastjson.JSON;
import com.meldatia.ixvino.R;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.andview.refreshview.XRefreshView;
import com.ixvino.HGBC;
import com.ixvino.core.ITcpReadCallback;
import com.ixvino.model.RBaseModel;
import com.ixvino.proxy.HGTcpProxy;
import com.ixvino.utils.HGUtils;

import java.util.ArrayList;
import java.util.List;

import mellow.util.LogSwitch;

/**
 * 报警信息
 */

public class AlarmActivity extends BaseActivity implements ITcpReadCallback {

    /**
     * Start and end of the selected range in milliseconds, at index 0 and 1; onRefresh divides
     * both by 1000 before sending, and null blocks the query.
     */
    private long[] paramTime;
    /**
     * The same list instance is handed to the adapter in initData, so it is cleared and filled in
     * place and the adapter is then notified.
     */
    private List<FormWarnBean> listData;
    private AlarmFormAdapter adapter;
    private RefreshFooter refreshFooter;

    /**
     * Assigned by AlarmActivity_ViewBinding, so these are null until binding has run and again
     * after unbind.
     */
    LinearLayout layoutEmpty;
    XRefreshView layoutRefresh;
    RecyclerView rvContent;
    TextView tvTitle,tvPlateno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSystemBarColor(getResources().getColor(R.color.title_bar_bg));
        setSystemBarTxtColor(true);
        setContentView(R.layout.activity_searchform);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HGTcpProxy.getInstance().removeReadCallback(this);
    }

    /**
     * Only pull-down refresh is enabled and load-more is off, so every pull runs the alarm query
     * for the current range.
     */
    @Override
    protected void initWidget() {
        tvTitle.setText("报警查询");
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        layoutRefresh.setHeadMoveLargestDistence(new ViewReset().dp2px(50));
        layoutRefresh.setDampingRatio(4);//阻尼系数
        layoutRefresh.setPinnedTime(250);
        layoutRefresh.setPullRefreshEnable(true);
        layoutRefresh.enableReleaseToLoadMore(false);
        layoutRefresh.setPullLoadEnable(false);
        layoutRefresh.setCustomHeaderView(new RefreshHeader(getActivity()));
        refreshFooter = new RefreshFooter(getActivity());
        layoutRefresh.setCustomFooterView(refreshFooter);
        layoutRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Without a range there is nothing to query, so the refresh ends in its failed
                // state and no request is sent.
                if (paramTime == null) {
                    layoutRefresh.stopRefresh(false);
                    return;
                }
                // Times go out in seconds, so a bound of 86,400,000 ms is sent as 86,400; the
                // reply comes back through onTcpReadSuccess or onTcpReadFailed.
                HGTcpProxy.getInstance().formAlarm(HGUtils.getDeviceNumber(), paramTime[0] / 1000, paramTime[1] / 1000, AlarmActivity.this);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {
                super.onHeaderMove(headerMovePercent, offsetY);
            }
        });
    }

    @Override
    protected void initData() {
        // Starts as a zeroed two-element range; selecting the today tab in windowHasInited
        // replaces it.
        paramTime = new long[2];
        listData = new ArrayList<>();
        adapter = new AlarmFormAdapter(getActivity(), listData);
        rvContent.setAdapter(adapter);
        tvPlateno.setText(HGUtils.getDeviceName());
    }

    /**
     * Selecting the today tab on first show sets the range and starts the first query.
     */
    @Override
    public void windowHasInited() {
        super.windowHasInited();
        onTabClicked(findViewById(R.id.activity_searchform_textview_tab_today));
        layoutRefresh.startRefresh();
    }

    @Override
    public void onTcpReadSuccess(RBaseModel rBaseModel) {
        // A reply after destruction only unregisters this callback and never touches views.
        if (hasDestroy()) {
            HGTcpProxy.getInstance().removeReadCallback(this);
        } else if (rBaseModel.cmd.equals(Integer.toHexString(HGBC.CMD.CMD_TYPE_FORM_ALARM))) {
            Message msg = new Message();
            msg.what = Flag_DataReceived;
            try {
                // The payload is serialized again and its warns field is taken as a raw JSON
                // string; if this throws, obj stays null and the handler treats it as no data.
                msg.obj = JSON.parseObject(JSON.toJSONString(rBaseModel.data)).getString("warns");
            } catch (Exception e) {
                LogSwitch.e(TAG, e);
            }
            // List and view changes are made on the handler's thread, not on the thread that
            // delivered the reply.
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onTcpReadFailed() {
        // A failure sends the same message with no obj, so it ends exactly like a reply without
        // data.
        handler.sendEmptyMessage(Flag_DataReceived);
    }

    private final int Flag_DataReceived = 0;
    /**
     * Created without an explicit looper, so messages run on the looper of the thread that
     * constructs the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Flag_DataReceived:
                    // The refresh always ends as successful, even for a failed or empty reply, and
                    // old rows are dropped before new ones are added.
                    layoutRefresh.stopRefresh(true);
                    listData.clear();
                    if (msg.obj == null) {
                        getToast().showDefaultWindow(false, "暂无数据");
                    } else {
                        // The warns string is parsed into beans and appended; a two-element array
                        // yields two rows.
                        List<FormWarnBean> warns = JSON.parseArray(msg.obj.toString(), FormWarnBean.class);
                        refreshFooter.showRemind(false);
                        listData.addAll(warns);
                    }
                    adapter.notifyDataSetChanged();
                    // The empty layout shows whenever no rows remain, whether the reply failed,
                    // had no warns field or held an empty array.
                    if (listData.size() == 0) {
                        layoutEmpty.setVisibility(View.VISIBLE);
                    } else {
                        layoutEmpty.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.activity_mileage_imageview_back:
                finish();
                break;
            case R.id.activity_searchform_layout_search:
                // The search area only checks that a device number is set and shows a toast if
                // not; when one is set it does nothing more.
                if (HGUtils.getDeviceNumber().length() < 1) {
                    Toast.makeText(context, getResources().getString(R.string.no_device_selected), Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }
    }

    /**
     * Currently selected tab; null until the first onTabClicked call.
     */
    private View vLastTab;

    public void onTabClicked(View v) {
        // Tapping the selected tab again returns early, so it never queries again.
        if (vLastTab != null && vLastTab == v) {
            return;
        } else {
            // On a real switch the running refresh is ended, the old rows are cleared and the old
            // tab is deselected; the first selection skips this.
            if (vLastTab != null) {
                layoutRefresh.stopRefresh(true);
                listData.clear();
                adapter.notifyDataSetChanged();
                vLastTab.setSelected(false);
            }
            vLastTab = v;
        }
        v.setSelected(true);
        // An id not listed here leaves paramTime at its previous value.
        switch (v.getId()) {
            case R.id.activity_searchform_textview_tab_today:
                paramTime = new DateFormat().getToday();
                break;
            case R.id.activity_searchform_textview_tab_week:
                paramTime = new DateFormat().getCurrentWeek();
                break;
            case R.id.activity_searchform_textview_tab_month:
                paramTime = new DateFormat().getCurrentMonth();
                break;
            case R.id.activity_searchform_textview_tab_day3:
                paramTime = new DateFormat().get3Days();
                break;
            case R.id.activity_searchform_textview_tab_day7:
                paramTime = new DateFormat().get7Days();
                break;
            case R.id.activity_searchform_textview_tab_day30:
                paramTime = new DateFormat().get30Days();
                break;
        }
        // If the date helper returns no range, a date-error toast is shown and no refresh starts.
        if (paramTime == null) {
            getToast().showDefaultWindow(false, "日期错误");
            return;
        }
        // Starting the refresh triggers the listener's onRefresh, which sends the query for the
        // new range.
        layoutRefresh.startRefresh();
    }

    /**
     * 查询地址信息
     */
    private void queryAddress(final int index) {
        // Walks listData from index and fills one missing address at a time. Rows with an address
        // are skipped, rows with a non-positive lat or lon get a no-address label, and cached
        // coordinates are reused. Only otherwise does it start a reverse geocode, whose callback
        // resumes at index + 1. Example: if row 0 has an address and row 1 has lat 0, row 1 is
        // labeled and row 2 is geocoded.
        if (index >= listData.size()) {
            return;
        }
        final FormWarnBean warn = listData.get(index);
        if (!TextUtils.isEmpty(warn.address)) {
            queryAddress(index + 1);
            return;
        }
        if (warn.lat <= 0 || warn.lon <= 0) {
            warn.address = "无地址信息";
            listData.set(index, warn);
            adapter.notifyItemChanged(index);
            queryAddress(index + 1);
            return;
        }
        // The cache key is lat and lon joined by a comma; the same key stores the geocode result
        // below.
        final String latLng = warn.lat + "," + warn.lon;
        String address = PositionSession.getInstance().getAddress(latLng);
        if (!TextUtils.isEmpty(address)) {
            warn.address = address;
            listData.set(index, warn);
            adapter.notifyItemChanged(index);
            queryAddress(index + 1);
            return;
        }
        // Each row gets a new search object, and the walk continues only from its callback, so
        // this walk has at most one lookup pending.
        GeocodeSearch mGeocodeSearch = new GeocodeSearch(getActivity());
        mGeocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {
                if (hasDestroy()) {
                    return;
                }
                // The list may have been cleared or refilled while the lookup ran; a shorter list
                // or a row with another warnTime means the result is stale, so it is dropped and
                // the walk stops.
                if (index >= listData.size()) {
                    return;
                }
                if (listData.get(index).warnTime != warn.warnTime) {
                    return;
                }
                // 1000 is the search service's success code; on success the address is also
                // cached, and otherwise a query-failed label is stored.
                if (code == 1000) {
                    warn.address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    PositionSession.getInstance().addPosition(latLng, warn.address);
                } else {
                    warn.address = "查询失败";
                }
                listData.set(index, warn);
                adapter.notifyItemChanged(index);
                queryAddress(index + 1);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        // Searches a radius of 10 around the point, with coordinates given in the map provider's
        // own coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(warn.lat, warn.lon), 10, GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(query);
    }
}
