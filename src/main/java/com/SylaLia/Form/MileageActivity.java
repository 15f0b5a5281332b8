/*
 * Shows mileage statistics for the selected device over a chosen date range in a pull-to-refresh
 * list. The six date tabs set paramTime through DateFormat and start a refresh. The refresh
 * listener sends a mileage request with the device number and both range values through the shared
 * HGTcpProxy. The reply or failure is passed as a Message to handler, which rebuilds the list and
 * toggles the empty view on the main thread. ButterKnife annotations bind views and clicks, and
 * the read callback is dropped on destroy or when a reply arrives after destruction.
 */
package com.SylaLia.Form;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.SybeLia.Form.MileAgeAdapter;
import com.QuavaTia.Form.MileAgeBean;
import com.NorroRen.Form.RefreshFooter;
import com.NorroRen.Form.RefreshHeader;
import com.RalveTra.BaseActivity;
import com.RalveTra.Form.DateFormat;
import com.RalveTra.ViewReset;
import com.alibaba.fastjson.JSON;
import com.meldatia.ixvino.R;
import com.andview.refreshview.XRefreshView;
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

/**
 *  里程统计
 */
public class MileageActivity extends BaseActivity implements ITcpReadCallback
{
    /**
     * ButterKnife fills these from the activity_searchform layout. The date row is not bound here,
     * so initWidget does not change its visibility.
     */
    @BindView(R.id.activity_searchform_textview_title)
    TextView tvTitle;
    @BindView(R.id.activity_searchform_textview_plateno)
    TextView tvPlateno;
    @BindView(R.id.activity_searchform_refresh)
    XRefreshView layoutRefresh;
    @BindView(R.id.activity_searchform_recyclerview_msg)
    RecyclerView rvContent;
    @BindView(R.id.layout_emptydata_layout_parent)
    LinearLayout layoutEmpty;
    /**
     * The selected tab, null until the first onTabClicked.
     */
    private View vLastTab;
    private MileAgeAdapter adapter;
    /**
     * The range sent with each request: index 0 and index 1 go to formMileage as the two time
     * arguments. Each tab change replaces it, possibly with null.
     */
    private long[] paramTime;
    private List<MileAgeBean> listData;
    private RefreshFooter refreshFooter;
    /**
     * The single message code. Success and failure both post it, and they differ only in whether
     * obj is null.
     */
    private final int Flag_DataReceived = 0 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSystemBarColor(getResources().getColor(R.color.title_bar_bg));
        setSystemBarTxtColor(true);
        // CmdActivity uses the same layout, and the title set in initWidget tells the two screens
        // apart.
        setContentView(R.layout.activity_searchform);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Counterpart to registering this activity as the callback in onRefresh.
        HGTcpProxy.getInstance().removeReadCallback(this);
    }

    @Override
    protected void initWidget()
    {
        tvTitle.setText("里程统计");
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Header travel is capped at 50 dp converted to pixels. Pull-down refresh is on and every
        // load-more path is off.
        layoutRefresh.setHeadMoveLargestDistence(new ViewReset().dp2px(50));
        layoutRefresh.setDampingRatio(4);
        layoutRefresh.setPinnedTime(250);
        layoutRefresh.setPullRefreshEnable(true);
        layoutRefresh.enableReleaseToLoadMore(false);
        layoutRefresh.setPullLoadEnable(false);
        layoutRefresh.setCustomHeaderView(new RefreshHeader(getActivity()));
        refreshFooter = new RefreshFooter(getActivity());
        layoutRefresh.setCustomFooterView(refreshFooter);
        layoutRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener()
        {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Reads paramTime[0] and paramTime[1]. A tab whose range came back null leaves
                // paramTime null, and a pull or the first refresh then ends without a request.
                if (paramTime == null) {
                    layoutRefresh.stopRefresh(false);
                    return;
                }
                HGTcpProxy.getInstance().formMileage(HGUtils.getDeviceNumber(),paramTime[0] / 1000,paramTime[1] / 1000,MileageActivity.this);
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
    protected void initData()
    {
        // Two zeros until windowHasInited selects the today tab and DateFormat supplies a range.
        paramTime = new long[2];
        listData = new ArrayList<MileAgeBean>();
        adapter = new MileAgeAdapter(getActivity(),listData);
        rvContent.setAdapter(adapter);
        tvPlateno.setText(HGUtils.getDeviceName());
    }

    @Override
    public void windowHasInited()
    {
        super.windowHasInited();
        // Selects the today tab in code so vLastTab and paramTime are set. That call also starts a
        // refresh when the range is not null.
        onTabClicked(findViewById(R.id.activity_searchform_textview_tab_today));
        layoutRefresh.startRefresh();
    }
    @Override
    public void onTcpReadSuccess(RBaseModel rBaseModel)
    {
        // A reply that arrives after destruction is dropped and the callback removed, so no view
        // is touched.
        if (hasDestroy()) {
            HGTcpProxy.getInstance().removeReadCallback(this);
            return;
        }
        // Integer.toHexString gives lowercase digits with no prefix, so cmd must equal "95"
        // exactly. Any other reply is ignored and sends no message.
        if (rBaseModel.cmd.equals(Integer.toHexString(HGBC.CMD.CMD_TYPE_FORM_MILEAGE)))
        {
            Message message = new Message();
            message.what = Flag_DataReceived;
            try
            {
                // data is re-serialised and parsed as an object to pull out "mileages" as JSON
                // text. If this fails, obj stays null and the handler shows the no-data state.
                message.obj = JSON.parseObject(JSON.toJSONString(rBaseModel.data)).getString("mileages");
            }
            catch (Exception e)
            {
                LogSwitch.e(TAG,e);
            }
            handler.sendMessage(message);
        }
    }
    @Override
    public void onTcpReadFailed() {
        // The empty message leaves obj null, which takes the no-data path: the refresh stops, the
        // list empties, and the toast and empty view appear.
        handler.sendEmptyMessage(Flag_DataReceived);
    }
    /**
     * Back closes the screen. Search only checks that a device is selected and warns when the
     * device number is empty.
     */
    @OnClick({R.id.activity_mileage_imageview_back,R.id.activity_searchform_layout_search})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.activity_mileage_imageview_back:
                finish();
                break;
            case R.id.activity_searchform_layout_search:
                if (HGUtils.getDeviceNumber().length() < 1) {
                    Toast.makeText(context,getResources().getString(R.string.no_device_selected),Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }
    }
    /**
     * One method serves all six tabs and picks the range by view id.
     */
    @OnClick({R.id.activity_searchform_textview_tab_today,R.id.activity_searchform_textview_tab_day3,R.id.activity_searchform_textview_tab_day7,R.id.activity_searchform_textview_tab_day30,R.id.activity_searchform_textview_tab_week,R.id.activity_searchform_textview_tab_month})
    public void onTabClicked(View view)
    {
        // Tapping the tab that is already selected is ignored, so the list is not cleared and no
        // duplicate request is sent.
        if (vLastTab != null && vLastTab == view)
        {
            return;
        }
        else if (vLastTab != null)
        {
            // On a real switch, the current refresh is stopped and the old rows are emptied first,
            // so the previous range's rows are not shown under the new tab.
            layoutRefresh.stopRefresh(true);
            listData.clear();
            adapter.notifyDataSetChanged();
            vLastTab.setSelected(false);
        }
        vLastTab = view;
        view.setSelected(true);
        // For example, the view with id tab_day7 sets paramTime from get7Days(). An id not listed
        // keeps the earlier range.
        switch (view.getId())
        {
            case R.id.activity_searchform_textview_tab_today:
                paramTime =  new DateFormat().getToday();
                break;
            case R.id.activity_searchform_textview_tab_day3:
                paramTime =  new DateFormat().get3Days();
                break;
            case R.id.activity_searchform_textview_tab_day7:
                paramTime =  new DateFormat().get7Days();
                break;
            case R.id.activity_searchform_textview_tab_day30:
                paramTime =  new DateFormat().get30Days();
                break;
            case R.id.activity_searchform_textview_tab_week:
                paramTime =  new DateFormat().getCurrentWeek();
                break;
            case R.id.activity_searchform_textview_tab_month:
                paramTime =  new DateFormat().getCurrentMonth();
                break;
        }
        // When DateFormat returns null, a toast is shown and no request is made, though the new
        // tab stays selected.
        if (paramTime == null)
        {
            getToast().showDefaultWindow(false,"日期错误");
            return;
        }
        // Triggers the listener's onRefresh, which sends the request with the new range.
        layoutRefresh.startRefresh();
    }
    /**
     * Built with the no-argument constructor while the activity is constructed, so handleMessage
     * runs on the main looper and may change views.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == Flag_DataReceived)
            {
                // Each result ends the refresh animation and replaces the list as a whole.
                layoutRefresh.stopRefresh(true);
                listData.clear();
                if (message.obj == null)
                {
                    getToast().showDefaultWindow(false,"暂无数据");
                }
                else
                {
                    // Parses the "mileages" JSON array into MileAgeBean rows. The footer's
                    // showRemind(false) is called only on this path.
                    List<MileAgeBean> list = JSON.parseArray(message.obj.toString(),MileAgeBean.class);
                    refreshFooter.showRemind(false);
                    listData.addAll(list);
                }
                adapter.notifyDataSetChanged();
                // For example, a reply with an empty array gives size 0 and shows the empty view,
                // while three entries hide it.
                if (listData.size() == 0) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    layoutEmpty.setVisibility(View.GONE);
                }
            }
        }
    };
}
