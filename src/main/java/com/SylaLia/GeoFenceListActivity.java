/*
 * Shows the geofences passed in the launching intent in a pull-to-refresh list and lets a long
 * press ask for confirmation to delete one. onCreate binds the views through
 * GeoFenceListActivity_ViewBinding and takes the list from the intent when it is present. It then
 * calls getView, which builds the loading and confirm dialogs and gives that same list object to
 * the adapter. A long press records the row position in mIntDeleteIndex and opens the confirm
 * dialog. Its confirm callback, onConfirmClick, uses that position to build a delete request
 * holding the chosen fence's Id.
 */
package com.SylaLia;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.SybeLia.GeoFenceListAdapter;
import com.CalriNex.ConfirmDialog;
import com.QuavaTia.DelGeoFenceModel;
import com.QuavaTia.GeoFenceModel;
import com.QuavaTia.GeofenceListRequestModel;
import com.RalveTra.AppManager;
import com.RalveTra.ToolsClass;
import com.meldatia.ixvino.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvino.utils.HGUtils;

import java.util.ArrayList;

public class GeoFenceListActivity extends BaseActivity implements
        ConfirmDialog.ConfirmDialogOnClick {
    private Context context;

    private Dialog progressDialog;
    PullToRefreshListView mPullRefreshListView;
    LinearLayout contentEmptyLlyt;
    private ArrayList<GeoFenceModel> geoFenceModelList;
    private GeofenceListRequestModel geofenceListRequestModel;
    private GeoFenceListAdapter geoFenceListAdapter;
    private boolean IsFirst = true;
    /**
     * Starts at 1, which onConfirmClick turns into list index 0 by subtracting one.
     */
    private int mIntDeleteIndex = 1;
    private ConfirmDialog mConfirmDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.geofencelist_view);
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        context = this;
        // Binding has to come before getView, which uses mPullRefreshListView; it looks the views
        // up in the window's decor view, so the content view set above must already exist.
        ButterKnife.bind(this);
        geoFenceModelList = new ArrayList<GeoFenceModel>();
        // the fences come with the intent that opens the list (Intent_Data, as on the other screens),
        // so no first load is awaited
        if (getIntent().getSerializableExtra("Intent_Data") != null)
            geoFenceModelList = (ArrayList<GeoFenceModel>) getIntent().getSerializableExtra("Intent_Data");
        // Cleared unconditionally, so onResume never shows the loading dialog on this screen.
        IsFirst = false;
        geofenceListRequestModel = new GeofenceListRequestModel();
        geofenceListRequestModel.DeviceNumber = HGUtils.getDeviceNumber();
        getView();

    }

    @Override
    public void onConfirmClick(ConfirmDialog dialog) {
        DelGeoFenceModel delGeoFenceModel = new DelGeoFenceModel();
        // The stored list-view position minus one gives the list index: a long press reported at
        // position 3 selects geoFenceModelList.get(2).
        delGeoFenceModel.ids =new String[]{geoFenceModelList.get(mIntDeleteIndex - 1).Id};
    }

    public void getView() {
        progressDialog = new ToolsClass().createLoadingDialog(context,
                context.getResources().getString(R.string.app_Loding));
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        // Created once and reused for every long press; setOnClick(this) routes its confirm button
        // to onConfirmClick.
        mConfirmDialog=new ConfirmDialog(this,"提示","确定删除围栏?","确定",R.style.dialog);
        mConfirmDialog.setOnClick(this);
        mPullRefreshListView.setScrollingWhileRefreshingEnabled(!mPullRefreshListView
                .isScrollingWhileRefreshingEnabled());
        // Only pulling down from the top triggers onRefresh; there is no pull-up gesture on this
        // list.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        // The adapter shares the list object that onConfirmClick indexes into, so both see the
        // fences in the same order.
        geoFenceListAdapter = new GeoFenceListAdapter(context,
                geoFenceModelList);
        mPullRefreshListView.setAdapter(geoFenceListAdapter);
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

                    @Override
                    public void onRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // A refresh only stamps the current date and time, abbreviated, as the
                        // last-updated label; the list itself is not changed here.
                        String label = DateUtils.formatDateTime(
                                getApplicationContext(),
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);

                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy()
                                .setLastUpdatedLabel(label);

                    }
                });
        mPullRefreshListView
                .setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent,
                                                   View view, int position, long id) {
                        // The position is stored even when the dialog is already open, so the
                        // latest long press decides which fence is deleted; returning false leaves
                        // the long press unconsumed.
                        mIntDeleteIndex = position;
                        if(!mConfirmDialog.isShowing()) {
                            mConfirmDialog.show();
                        }
                        return false;
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected String getActivityTitle() {
        return getResources().getString(R.string.Geofence_Title);
    }

    @Override
    protected void onClickForRightIv() {
        // The add icon set in onResume opens GeoFenceEditActivity with no extras.
        Intent intent=new Intent(context, GeoFenceEditActivity.class);
        ToolsClass.startNewAcyivity(context, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        contentEmptyLlyt.setVisibility(View.GONE);
        setIcon(R.drawable.bt_add_selector);
        if (IsFirst) {
            progressDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate.
        AppManager.getAppManager().finishActivity(this);
    }
}
