/*
 * Shows the command-send history for the selected device in a pull-to-refresh list. A pull, or
 * startRefresh on layoutRefresh, sends a request through the shared HGTcpProxy with this activity
 * as the read callback. The reply arrives in onTcpReadSuccess or onTcpReadFailed, which pass a
 * Message to handler so the list, refresh state and empty view change on the main thread. The date
 * tabs here only reset the list and reload it. Views and click methods are wired in by
 * CmdActivity_ViewBinding, and the callback is removed from the proxy on destroy or when a reply
 * arrives after destruction.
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

import com.SybeLia.Form.CmdAdapter;
import com.QuavaTia.Form.CmdBean;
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

import mellow.util.LogSwitch;

/**
 *  指令发送记录
 */
public class CmdActivity extends BaseActivity implements ITcpReadCallback
{
    // views are bound by CmdActivity_ViewBinding
    TextView tvTitle;
    LinearLayout layoutDate;
    TextView tvPlateno;
    XRefreshView layoutRefresh;
    RecyclerView rvContent;
    LinearLayout layoutEmpty;
    /**
     * The selected tab. It is null only before the first onTabClicked, which is how that first
     * call skips the clear-and-deselect step.
     */
    private View vLastTab;
    /**
     * The range chosen by the active tab, as returned by DateFormat. It starts as a two-slot array
     * and is replaced on every tab change, possibly with null.
     */
    private long[] paramTime;
    private CmdAdapter adapter;
    private List<CmdBean> listData;
    private RefreshFooter refreshFooter;
    /**
     * The only message code used with handler. Failure posts an empty message with this code, so
     * success and failure share one UI path and differ only in whether obj is null.
     */
    private final int Flag_DataReceived = 0 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSystemBarColor(getResources().getColor(R.color.title_bar_bg));
        setSystemBarTxtColor(true);
        // MileageActivity uses the same layout, so initWidget hides the date row that this screen
        // does not use.
        setContentView(R.layout.activity_searchform);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Counterpart to passing this activity as the callback in onRefresh.
        HGTcpProxy.getInstance().removeReadCallback(this);
    }
    @Override
    protected void initWidget()
    {
        tvTitle.setText("指令记录");
        layoutDate.setVisibility(View.GONE);
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Header travel is capped at 50 dp converted to pixels. Only pull-down refresh is on;
        // load-more on pull-up and on release are both off.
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
                // Runs on every pull and every startRefresh. It asks for the command list of the
                // selected device, and this activity receives the reply.
                HGTcpProxy.getInstance().formCmd(HGUtils.getDeviceNumber(),CmdActivity.this);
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
        // Placeholder range that onTabClicked replaces when windowHasInited selects the today tab.
        paramTime = new long[2];
        listData = new ArrayList<CmdBean>();
        adapter = new CmdAdapter(getActivity(),listData);
        rvContent.setAdapter(adapter);
        tvPlateno.setText(HGUtils.getDeviceName());
    }
    @Override
    public void windowHasInited()
    {
        super.windowHasInited();
        // Selects the today tab in code so vLastTab and paramTime are set. That call also starts a
        // refresh unless its range is null.
        onTabClicked(findViewById(R.id.activity_searchform_textview_tab_today));
        layoutRefresh.startRefresh();
    }
    @Override
    public void onTcpReadSuccess(RBaseModel rBaseModel)
    {
        // A reply can land after the screen is destroyed. It is dropped and the callback
        // unregistered instead of touching views.
        if (hasDestroy()) {
            HGTcpProxy.getInstance().removeReadCallback(this);
            return;
        }
        // Only a reply whose cmd equals Integer.toHexString(0x92), the lowercase text "92", is
        // handled. Other replies are ignored and send no message, so the refresh is not stopped
        // for them.
        if (rBaseModel.cmd.equals(Integer.toHexString(HGBC.CMD.CMD_TYPE_FORM_CMD)))
        {
            Message message = new Message();
            message.what = Flag_DataReceived;
            try
            {
                // data is serialised and parsed back as an object so that "cmds" can be read as
                // raw JSON text for parseArray later. If this throws, obj stays null and the
                // handler shows the no-data state.
                message.obj = JSON.parseObject(JSON.toJSONString(rBaseModel.data)).getString("cmds");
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
        // obj is null here, so the handler stops refreshing, empties the list and shows the
        // no-data toast and the empty view.
        handler.sendEmptyMessage(Flag_DataReceived);
    }
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.activity_mileage_imageview_back:
                finish();
                break;
            case R.id.activity_searchform_layout_search:
                // An empty device number means no device is chosen, so the user is warned and the
                // method stops.
                if (HGUtils.getDeviceNumber().length() < 1) {
                    Toast.makeText(context,getResources().getString(R.string.no_device_selected),Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }
    }
    public void onTabClicked(View view)
    {
        // Re-tapping the selected tab does nothing: the list is not cleared and no second request
        // is sent.
        if (vLastTab != null && vLastTab == view)
        {
            return;
        }
        else if (vLastTab != null)
        {
            // A real switch ends the current refresh and drops the old rows before the new range
            // loads.
            layoutRefresh.stopRefresh(true);
            listData.clear();
            adapter.notifyDataSetChanged();
            vLastTab.setSelected(false);
        }
        vLastTab = view;
        view.setSelected(true);
        // An id not listed below leaves paramTime at its previous value.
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
        // A null range stops here. The tab stays selected, but no refresh starts.
        if (paramTime == null)
        {
            getToast().showDefaultWindow(false,"日期错误");
            return;
        }
        // This makes XRefreshView call the listener's onRefresh, which sends the request.
        layoutRefresh.startRefresh();
    }
    /**
     * Created with the no-argument constructor while the activity is constructed, so it runs on
     * the main looper. Every list and view change from a TCP reply goes through here.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == Flag_DataReceived)
            {
                // Every result, good or bad, ends the refresh animation and replaces the list
                // instead of appending to it.
                layoutRefresh.stopRefresh(true);
                listData.clear();
                if (message.obj == null)
                {
                    getToast().showDefaultWindow(false,"暂无数据");
                }
                else
                {
                    listData.clear();
                    // obj holds the "cmds" JSON text, and each element becomes a CmdBean. An empty
                    // array leaves the list empty.
                    List<CmdBean> list = JSON.parseArray(message.obj.toString(),CmdBean.class);
                    refreshFooter.showRemind(false);
                    listData.addAll(list);
                }
                adapter.notifyDataSetChanged();
                // The empty view shows whenever nothing was loaded, whether from failure, a
                // missing field or an empty array.
                if (listData.size() == 0) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    layoutEmpty.setVisibility(View.GONE);
                }
            }
        }
    };
}
