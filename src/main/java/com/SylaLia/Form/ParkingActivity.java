/*
 * Shows parking records for the selected device over a chosen time range, with pull-to-refresh.
 * onTabClicked stores a start/end pair in paramTime and starts a refresh. onRefresh sends that
 * range, in seconds, through the shared TCP proxy with this activity as callback. onTcpReadSuccess
 * and onTcpReadFailed turn the outcome into one handler message, which rebuilds listData and
 * updates the adapter and empty view. initData must have created listData and adapter before a
 * reply arrives or a second tab is chosen, and onDestroy unregisters the activity from the proxy.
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

import com.SybeLia.Form.ParkingAdapter;
import com.QuavaTia.Form.ParkingBean;
import com.NorroRen.Form.RefreshFooter;
import com.NorroRen.Form.RefreshHeader;
import com.RalveTra.BaseActivity;
import com.RalveTra.Form.DateFormat;
import com.RalveTra.Form.PositionSession;
import com.RalveTra.ViewReset;
import com.alibaba.fastjson.JSON;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.andview.refreshview.XRefreshView;
import com.meldatia.ixvino.R;
import com.ixvino.HGBC;
import com.ixvino.core.ITcpReadCallback;
import com.ixvino.model.RBaseModel;
import com.ixvino.proxy.HGTcpProxy;
import com.ixvino.utils.HGUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import mellow.util.LogSwitch;

public class ParkingActivity extends BaseActivity implements ITcpReadCallback {
    @BindView(R.id.activity_searchform_textview_title)
    TextView tvTitle;

    @BindView(R.id.activity_searchform_textview_plateno)
    TextView tvPlateno;//默认车牌

    @BindView(R.id.activity_searchform_refresh)
    XRefreshView layoutRefresh;

    @BindView(R.id.activity_searchform_recyclerview_msg)
    RecyclerView rvContent;

    @BindView(R.id.layout_emptydata_layout_parent)
    LinearLayout layoutEmpty;

    /**
     * Backing list given to the adapter. It is cleared and refilled in place, never replaced, so
     * the adapter always sees the same list object.
     */
    private List<ParkingBean> listData;
    private ParkingAdapter adapter;
    private RefreshFooter refreshFooter;
    /**
     * Selected range in milliseconds, start at index 0 and end at index 1. It becomes null when
     * the date helper returns no range, and onRefresh then sends nothing.
     */
    private long[] paramTime;

    private final int Flag_DataReceived = 0;
    /**
     * A Handler built with no looper argument uses the looper of the thread creating the activity,
     * the main thread. So handleMessage may update views whichever thread runs the TCP callbacks.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Success, parse failure and read failure all arrive as this one message. A null obj
            // means no usable stops: a toast is shown and the list stays empty.
            if (msg.what == Flag_DataReceived) {
                layoutRefresh.stopRefresh(true);
                listData.clear();

                if (msg.obj == null) {
                    getToast().showDefaultWindow(false, "暂无数据");
                } else {
                    // obj holds the JSON text of the reply's stops array. For example, an array of
                    // two stop objects becomes two ParkingBean rows and hides the empty view.
                    List<ParkingBean> stops = JSON.parseArray(msg.obj.toString(), ParkingBean.class);
                    refreshFooter.showRemind(false);
                    listData.addAll(stops);
                }
                adapter.notifyDataSetChanged();
                // Empty-view visibility follows the final list size, so an empty stops array still
                // shows it even though no toast appears.
                if (listData.size() == 0) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    layoutEmpty.setVisibility(View.GONE);
                }
            }
        }
    };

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

    @Override
    protected void initWidget() {
        tvTitle.setText("停车统计");
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Only pull-down refresh is enabled; load-more is off both on release and on pull. The
        // header can be dragged at most 50 dp.
        layoutRefresh.setHeadMoveLargestDistence(new ViewReset().dp2px(50));
        layoutRefresh.setDampingRatio(4);
        layoutRefresh.setPinnedTime(250);
        layoutRefresh.setPullRefreshEnable(true);
        layoutRefresh.enableReleaseToLoadMore(false);
        layoutRefresh.setPullLoadEnable(false);
        layoutRefresh.setCustomHeaderView(new RefreshHeader(getActivity()));
        // The footer is kept in a field because the handler hides its reminder after a successful
        // parse.
        refreshFooter = new RefreshFooter(getActivity());
        layoutRefresh.setCustomFooterView(refreshFooter);
        layoutRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {
                super.onHeaderMove(headerMovePercent, offsetY);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                //TODO 暂无加载
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                // Every refresh sends the current range. Integer division truncates, so an end of
                // 172,799,999 ms is sent as 172799 s.
                super.onRefresh(isPullDown);
                // With no range there is nothing to request, so the refresh is ended at once with
                // stopRefresh(false).
                if (paramTime == null) {
                    layoutRefresh.stopRefresh(false);
                    return;
                }
                // 按当前选中的时间段请求停车数据（毫秒转为秒）
                HGTcpProxy.getInstance().formParking(HGUtils.getDeviceNumber(), paramTime[0] / 1000, paramTime[1] / 1000, ParkingActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        // Starts as a two-element zero pair and is replaced when onTabClicked stores the helper's
        // result.
        paramTime = new long[2];
        listData = new ArrayList<>();
        adapter = new ParkingAdapter(getActivity(), listData);
        rvContent.setAdapter(adapter);

        tvPlateno.setText(HGUtils.getDeviceName());
    }

    @Override
    public void windowHasInited() {
        super.windowHasInited();
        // Selecting the today tab first gives paramTime a range, so the refresh that follows has
        // dates to send.
        onTabClicked(findViewById(R.id.activity_searchform_textview_tab_today));
        layoutRefresh.startRefresh();
    }

    @Override
    public void onTcpReadSuccess(RBaseModel model) {
        // A reply that arrives after destruction only unregisters the callback. Otherwise only the
        // parking command is handled. It is matched by comparing cmd with Integer.toHexString of
        // the constant, which is lowercase with no leading zeros (26 gives "1a").
        if (hasDestroy()) {
            HGTcpProxy.getInstance().removeReadCallback(this);
        } else {
            //停车统计
            if (model.cmd.equals(Integer.toHexString(HGBC.CMD.CMD_TYPE_FORM_PARKING))) {
                // model.data is serialized back to JSON text so that the stops field can be read
                // as a string. If that throws, the message still goes out with a null obj, so the
                // refresh still stops.
                Message message = new Message();
                message.what = Flag_DataReceived;
                try {
                    message.obj = JSON.parseObject(JSON.toJSONString(model.data)).getString("stops");
                } catch (Exception e) {
                    LogSwitch.e(TAG, e);
                }
                handler.sendMessage(message);
            }
        }
    }

    @Override
    public void onTcpReadFailed() {
        // A failed read sends the same message without obj, so the handler stops the refresh and
        // shows the no-data toast.
        handler.sendEmptyMessage(Flag_DataReceived);
    }

    @OnClick({R.id.activity_mileage_imageview_back, R.id.activity_searchform_layout_search})
    public void onViewClicked(View view) {
        // Back closes the activity. The search area first requires a selected device and shows a
        // toast when the device number is empty.
        switch (view.getId()) {
            case R.id.activity_mileage_imageview_back:
                finish();
                break;
            case R.id.activity_searchform_layout_search:
                //TODO 切换车辆、车型,先判断车辆数量
                if (HGUtils.getDeviceNumber().length() < 1) {
                    Toast.makeText(context, getResources().getString(R.string.no_device_selected), Toast.LENGTH_SHORT).show();
                    return;
                }
                //TODO 选择快捷日期
                break;
        }
    }

    /**
     * The tab currently marked selected; null until the first tab click.
     */
    private View vLastTab;

    @OnClick({R.id.activity_searchform_textview_tab_today, R.id.activity_searchform_textview_tab_day3, R.id.activity_searchform_textview_tab_day7, R.id.activity_searchform_textview_tab_day30, R.id.activity_searchform_textview_tab_week, R.id.activity_searchform_textview_tab_month})
    public void onTabClicked(View view) {
        // Tapping the tab that is already selected returns at once, so nothing is cleared or
        // fetched again.
        if (vLastTab != null && vLastTab == view) {
            return;
        } else {
            // When switching tabs, the running refresh and the old rows are dropped before the new
            // range is fetched, so rows from two ranges never mix.
            if (vLastTab != null) {
                layoutRefresh.stopRefresh(true);
                listData.clear();
                adapter.notifyDataSetChanged();
                vLastTab.setSelected(false);
            }
            vLastTab = view;
            vLastTab.setSelected(true);
        }
        // Each of the six tab ids maps to one DateFormat range. Any other id leaves paramTime
        // unchanged.
        switch (view.getId()) {
            case R.id.activity_searchform_textview_tab_day30:
                paramTime = new DateFormat().get30Days();
                break;
            case R.id.activity_searchform_textview_tab_day7:
                paramTime = new DateFormat().get7Days();
                break;
            case R.id.activity_searchform_textview_tab_month:
                paramTime = new DateFormat().getCurrentMonth();
                break;
            case R.id.activity_searchform_textview_tab_today:
                paramTime = new DateFormat().getToday();
                break;
            case R.id.activity_searchform_textview_tab_week:
                paramTime = new DateFormat().getCurrentWeek();
                break;
            case R.id.activity_searchform_textview_tab_day3:
                paramTime = new DateFormat().get3Days();
                break;
        }
        // A null range keeps the new tab selected but only shows a date-error toast. Otherwise
        // startRefresh leads to onRefresh, which sends the request.
        if (null == paramTime) {
            getToast().showDefaultWindow(false, "日期错误");
        } else {
            layoutRefresh.startRefresh();
        }
    }

    /**
     * Fills missing addresses one row at a time, starting at index. A row that already has an
     * address, has no position or is found in the cache moves straight on to index + 1. A geocoded
     * row moves on only after its reply, so at most one lookup is pending at a time.
     */
    private void queryAddress(final int index) {
        //如果到最后则结束
        if (index >= listData.size()) {
            return;
        }
        final ParkingBean park = listData.get(index);
        if (!TextUtils.isEmpty(park.address)) {
            queryAddress(index + 1);
        } else {
            // Zero or negative coordinates count as no position. The row gets a fixed text and no
            // lookup is made.
            if (park.lat <= 0 || park.lon <= 0) {
                park.address = "无地址信息";
                listData.set(index, park);
                adapter.notifyItemChanged(index);
                queryAddress(index + 1);
            } else {//请求地址信息
                // The "lat,lon" text is the PositionSession cache key, used both to look up a
                // stored address and to store a geocoded one.
                final String latLng = park.lat + "," + park.lon;
                //先在地址库中查找，如果有则取出，没有运行高德代码进行获取
                String address = PositionSession.getInstance().getAddress(latLng);
                if (!TextUtils.isEmpty(address)) {
                    park.address = address;
                    listData.set(index, park);
                    adapter.notifyItemChanged(index);
                    queryAddress(index + 1);
                } else {
                    GeocodeSearch search = new GeocodeSearch(getActivity());
                    search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                        // The reply is applied only if the activity is alive, the row index still
                        // exists and that row's startTime matches the requested row. Otherwise the
                        // chain stops, so nothing is written into a list that a later refresh has
                        // rebuilt.
                        @Override
                        public void onRegeocodeSearched(RegeocodeResult result, int code) {
                            if (!hasDestroy() && index < listData.size()) {
                                //先判断list中数据是否发生改变
                                if (listData.get(index).startTime == park.startTime) {
                                    // 1000 is AMap's success code. Only then is the formatted
                                    // address used and cached; any other code marks the row as
                                    // failed, and the chain continues.
                                    if (code == 1000) {
                                        park.address = result.getRegeocodeAddress().getFormatAddress();
                                        PositionSession.getInstance().addPosition(latLng, park.address);
                                    } else {
                                        park.address = "查询失败";
                                    }
                                    listData.set(index, park);
                                    adapter.notifyItemChanged(index);
                                    queryAddress(index + 1);
                                }
                            }
                        }

                        @Override
                        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                        }
                    });
                    // Reverse geocodes around the point with a 10 metre radius, treating the
                    // coordinates as AMap's own system. The result arrives later in
                    // onRegeocodeSearched.
                    RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(park.lat, park.lon), 10, GeocodeSearch.AMAP);
                    search.getFromLocationAsyn(query);
                }
            }
        }
    }
}
