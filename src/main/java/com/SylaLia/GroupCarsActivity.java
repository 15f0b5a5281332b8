/*
 * Shows cars in a pull-to-refresh list and keeps the page number of a CarListForGroupModel request
 * in step with refresh gestures. onCreate creates an empty list and the request model. It then
 * calls getView, which looks up the views, builds the loading dialog and connects a CarListAdapter
 * to that same list. A pull down resets the request to page 1 and a pull up advances it by one.
 * onResume shows the loading dialog only on the first resume.
 */
package com.SylaLia;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.SybeLia.CarListAdapter;
import com.QuavaTia.CarInfoModel;
import com.QuavaTia.CarListForGroupModel;
import com.RalveTra.AppManager;
import com.RalveTra.ToolsClass;
import com.meldatia.ixvino.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class GroupCarsActivity extends BaseActivity {
    private String TAG = "GroupCarsActivity";
    /**
     * True until the first onResume, which shows the loading dialog once and then clears this flag
     * so later resumes skip it.
     */
    private boolean IsFirst = true;

    private LinearLayout contentEmptyLlyt;
    private Dialog progressDialog;

    private ArrayList<CarInfoModel> carInfoModelList;
    private CarListAdapter carListAdapter;
    private CarListForGroupModel carListRequestModel;
    private PullToRefreshListView mPullRefreshListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_cars);
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        carInfoModelList = new ArrayList<CarInfoModel>();
        carListRequestModel = new CarListForGroupModel();
        carListRequestModel.OrgId="";
        getView();
    }

    public void getView() {
        progressDialog = new ToolsClass().createLoadingDialog(GroupCarsActivity.this,
                getResources().getString(R.string.app_Loding));
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        // Views are looked up directly here rather than through a binding class, so getView must
        // run after setContentView in onCreate, as it does.
        contentEmptyLlyt = findViewById(R.id.content_empty_llyt);
        mPullRefreshListView = findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setScrollingWhileRefreshingEnabled(!mPullRefreshListView
                .isScrollingWhileRefreshingEnabled());
        // BOTH enables pull-down and pull-up refresh, which onRefresh tells apart by reading the
        // current mode.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        carListAdapter = new CarListAdapter(GroupCarsActivity.this, carInfoModelList);
        mPullRefreshListView.setAdapter(carListAdapter);
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

                    @Override
                    public void onRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // A pull down restarts at page 1; any other mode, here a pull up, moves to
                        // the next page, e.g. Page 1 followed by two pull-ups gives Page 3.
                        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                            carListRequestModel.Page = 1;
                        } else {
                            carListRequestModel.Page++;
                        }

                    }
                });
    }

    @Override
    protected String getActivityTitle() {
        return getResources().getString(R.string.carlistTitle);

    }

    @Override
    protected void onClickForRightIv() {
        // The right-hand add icon set in onResume opens AddCarToGroupActivity.
        ToolsClass.startNewAcyivity(this, AddCarToGroupActivity.class);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        contentEmptyLlyt.setVisibility(View.GONE);
        setIcon(R.drawable.bt_add_selector);
        if(IsFirst) {
            progressDialog.show();
            IsFirst = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }
}
