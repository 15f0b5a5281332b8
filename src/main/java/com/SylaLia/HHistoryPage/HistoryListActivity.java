/*
 * Lists the current device's history records for a time range the user picks in a date dialog. The
 * dialog opens when the screen is created and again from the right title icon. Confirming a range
 * hands it to HistoryPresenter, which calls back showHistoryLine or showError. The activity keeps
 * its own list that the adapter reads, and each result replaces that list's contents. A loading
 * dialog covers the wait and is dismissed by either callback or when the activity stops.
 */
package com.SylaLia.HHistoryPage;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.ButterKnife;

import com.SylaLia.BaseActivity;
import com.SybeLia.HistoryListAdapter;
import com.CalriNex.HistoryDialog;
import com.QuavaTia.HistoryListModel;
import com.RalveTra.AppManager;
import com.RalveTra.ToolsClass;
import com.meldatia.ixvino.R;
import com.ixvino.utils.HGUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistoryListActivity extends BaseActivity implements HistoryDialog.AddDateDialogOnClick, HistoryContract.View {

    RecyclerView historyRecyclerView;
    private String StartDate = "";
    private String EndDate = "";
    private Context context;

    private HistoryDialog mHistoryDialog;


    private Dialog progressDialog;
    /**
     * The list the adapter was built with; it is refilled in place rather than replaced, so the
     * adapter keeps pointing at it.
     */
    private List<HistoryListModel> AllDeviceHistoryList;
    private HistoryListAdapter historyListAdapter;
    /**
     * Set back to 0 after every result or error.
     */
    private int curSearchIndex;

    private HistoryPresenter mTrajectoryPresenter;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_history_list);
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // Fills historyRecyclerView, so it has to run before the recycler view is set up further
        // down.
        ButterKnife.bind(this);

        mHistoryDialog = new HistoryDialog(this, R.style.dialog);
        mHistoryDialog.setOnClick(this);

        context = this;
        progressDialog = new ToolsClass().createLoadingDialog(context,
                context.getResources().getString(R.string.app_Loding));
        // Cancelling only hides the spinner, because the listener below is empty and the presenter
        // is never told; a late result still fills the list.
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        mTrajectoryPresenter = new HistoryPresenter(this);
        //初始化数据
        AllDeviceHistoryList = new ArrayList<HistoryListModel>();

        try {

            // Defaults the range to today, 00:00 through 23:59, converted by getStringToUTC; if
            // conversion throws, both stay empty strings.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date curDate = new Date(System.currentTimeMillis());

            StartDate = new ToolsClass().getStringToUTC(formatter.format(curDate) + " 00:00");
            EndDate = new ToolsClass().getStringToUTC(formatter.format(curDate) + " 23:59");

        } catch (Exception e) {
            e.printStackTrace();
        }

        historyListAdapter = new HistoryListAdapter(this, AllDeviceHistoryList);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        historyRecyclerView.setLayoutManager(layout);
        historyRecyclerView.setAdapter(historyListAdapter);
        // The isShowing check keeps a second show call from stacking the dialog.
        if (!mHistoryDialog.isShowing()) mHistoryDialog.show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        setIcon(R.drawable.bt_add_fence_selector);
    }

    @Override

    protected void onStop() {
        super.onStop();
        // Keeps the loading dialog from staying up while the activity is not visible.
        progressDialog.dismiss();
    }

    @Override

    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
        Log.e("qob", "onDestroy");

    }

    @Override
    protected void onClickForRightIv() {
        if (!mHistoryDialog.isShowing()) mHistoryDialog.show();
    }

    @Override
    public void showHistoryLine(ArrayList<HistoryListModel> historyList) {
        progressDialog.dismiss();
        // historyList is the presenter's own result list, so its records are copied into this list
        // rather than keeping that reference.
        if (AllDeviceHistoryList != null) AllDeviceHistoryList.clear();
        AllDeviceHistoryList.addAll(historyList);
        historyListAdapter.updateListView(AllDeviceHistoryList);
        curSearchIndex = 0;
    }

    @Override
    public void showError() {
        progressDialog.dismiss();
        curSearchIndex = 0;
    }

    /**
     * 启动历史轨迹
     */
    @Override
    public void onConfirmClick(String start, String end) {

        StartDate = start;
        EndDate = end;

        if (!progressDialog.isShowing())
            progressDialog.show();

        // Emptying the list first means old records are gone while the new range loads.
        AllDeviceHistoryList.clear();
        historyListAdapter.notifyDataSetChanged();

        String deviceNumber = HGUtils.getDeviceNumber();
        String sTime = HGUtils.timeFormatyyyyMMdd(start);
        String eTime = HGUtils.timeFormatyyyyMMdd(end);
        // Passing true makes the presenter rebuild its request and restart paging from page 1.
        mTrajectoryPresenter.loadHistoryData(sTime, eTime, deviceNumber, true);
    }

    @Override
    protected String getActivityTitle() {
        // Fixed title text shown in the activity's title bar.
        return "\u5386\u53f2\u5217\u8868";
    }
}
