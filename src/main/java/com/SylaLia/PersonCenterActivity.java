/*
 * Shows the person-center screen: the logged-in account name, the full-screen switch and the two
 * refresh-time labels read from SharedPreferencesUtils. Its rows, wired through
 * PersonCenterActivity_ViewBinding, open other screens or dialogs, or run logout and exit. The two
 * RefreshTimeDialog instances report choices through onConfirmClick, which stores the chosen
 * milliseconds and updates the matching label. onGPSInstallInfo shows a loading dialog and sends
 * an install-info request through the shared HGTcpProxy. iTcpReadCallback then closes the dialog
 * and either opens OrderAddActivity or shows a toast, and the callback is detached from the proxy
 * in onDestroy.
 */
package com.SylaLia;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.CalriNex.ConfirmDialog;
import com.CalriNex.HistoryTrackDialog;
import com.CalriNex.NotificationSettingsDialog;
import com.CalriNex.RefreshTimeDialog;
import com.RalveTra.AppManager;
import com.RalveTra.OtherUtils;
import com.RalveTra.SharedPreferencesUtils;
import com.RalveTra.ToolsClass;
import com.alibaba.fastjson.JSON;
import com.meldatia.ixvino.R;
import com.ixvino.HGBC;
import com.ixvino.core.ITcpReadCallback;
import com.ixvino.model.RBaseModel;
import com.ixvino.proxy.HGTcpProxy;
import com.ixvino.utils.HGUtils;

/**
 * 功能：个人中心页面
 */
public class PersonCenterActivity extends BaseActivity implements RefreshTimeDialog.OnClickForTime{


    /**历史轨迹设置对话框*/
    private HistoryTrackDialog mHistoryTrackDialog;

    /** 监控刷新时间 dialog*/
    private RefreshTimeDialog monitorTimeDialog;
    /** 轨迹刷新时间 dialog*/
    private RefreshTimeDialog trackrTimeDialog;
    /**等待框*/
    private Dialog progressDialog;
    /**
     * Package-private so the binding class in the same package can assign them; they are null
     * until ButterKnife.bind runs in onCreate, and the binding's unbind sets them back to null.
     */
    TextView accountTv;
    TextView monitorTimeTv;
    TextView trackTimeTv;
    Switch mSwitch;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be in place before ButterKnife.bind, because the binding searches the
        // window's decor view and throws IllegalStateException when a required id is missing.
        setContentView(R.layout.activity_person_center);
        super.onCreate(savedInstanceState);
        // Must come before initView, which reads accountTv, mSwitch and the two time labels that
        // this call assigns.
        ButterKnife.bind(this);
        // Built with 0 for the monitor dialog and 1 for the track dialog; onConfirmClick updates
        // the monitor setting for dialogType 0 and the tracking setting for dialogType 1.
        monitorTimeDialog=new RefreshTimeDialog(0, this, R.style.dialog);
        trackrTimeDialog=new RefreshTimeDialog(1,this,R.style.dialog);
        mHistoryTrackDialog=new HistoryTrackDialog(this,R.style.dialog);


        // Both dialogs share this activity as listener, so onConfirmClick can tell them apart only
        // by its dialogType argument.
        monitorTimeDialog.setOnClick(this);
        trackrTimeDialog.setOnClick(this);

        // Pairs with finishActivity in onDestroy.
        AppManager.getAppManager().addActivity(this);
        initView();
    }
    private void initView(){

        accountTv.setText(HGUtils.getCurLoginName());

        if (SharedPreferencesUtils.getIsFullScreen(this)){
            mSwitch.setChecked(true);
        }else {
            mSwitch.setChecked(false);
        }
        // Maps the stored interval in milliseconds to a label; for example, 20000 shows second_20.
        // Any value outside 5000, 10000, 20000, 30000 and 60000 leaves the label's layout text
        // unchanged. Each branch reads the preference again.
        if(SharedPreferencesUtils.getMonitorRefreshTime(this)==5000){
            monitorTimeTv.setText(getResources().getString(R.string.second_5));
        }else if(SharedPreferencesUtils.getMonitorRefreshTime(this)==10000){
            monitorTimeTv.setText(getResources().getString(R.string.second_10));
        }else if(SharedPreferencesUtils.getMonitorRefreshTime(this)==20000){
            monitorTimeTv.setText(getResources().getString(R.string.second_20));
        }else if(SharedPreferencesUtils.getMonitorRefreshTime(this)==30000){
            monitorTimeTv.setText(getResources().getString(R.string.second_30));
        }else if(SharedPreferencesUtils.getMonitorRefreshTime(this)==60000){
            monitorTimeTv.setText(getResources().getString(R.string.minute_1));
        }

        // Same mapping for the tracking interval; for example, 60000 shows minute_1.
        if(SharedPreferencesUtils.getTrackingRefreshTime(this)==5000){
            trackTimeTv.setText(getResources().getString(R.string.second_5));
        }else if(SharedPreferencesUtils.getTrackingRefreshTime(this)==10000){
            trackTimeTv.setText(getResources().getString(R.string.second_10));
        }else if(SharedPreferencesUtils.getTrackingRefreshTime(this)==20000){
            trackTimeTv.setText(getResources().getString(R.string.second_20));
        }else if(SharedPreferencesUtils.getTrackingRefreshTime(this)==30000){
            trackTimeTv.setText(getResources().getString(R.string.second_30));
        }else if(SharedPreferencesUtils.getTrackingRefreshTime(this)==60000){
            trackTimeTv.setText(getResources().getString(R.string.minute_1));
        }
    }


    /**
     * Bound to account_allyt; the body is empty, so tapping that row has no effect.
     */
    public void onAccountClick(){
    }
    /** 个人中心 关于*/
    public void onAboutLLClick() {
        ToolsClass.startNewAcyivity(this, AboutActivity.class);
    }
    /**修改密码*/
    public void onChangePwdClick() {
        ToolsClass.startNewAcyivity(this, ChangePasswordActivity.class);
    }
    public void onNotificationClick(){
        new NotificationSettingsDialog(this, R.style.dialog).show();
    }
    /** 历史轨迹设置*/
    public void onTrajectorySettingClick(){

        // The isShowing check stops a second tap from calling show on a dialog that is already
        // open; the same instance is reused on every tap.
        if(!mHistoryTrackDialog.isShowing()){
            mHistoryTrackDialog.show();
        }
    }
    /** 个人中心 轨迹数据刷新时间*/
    public void onTrackRefreshTimeClick(){

        // Reuses trackrTimeDialog, whose choice is handled by onConfirmClick.
        if(!trackrTimeDialog.isShowing()){
            trackrTimeDialog.show();
        }
    }
    /** 个人中心 用户反馈*/
    public void onFeedbackClick(){
        startActivity(new Intent(this,FeedbackActivity.class));
    }
    /**注销*/
    public void onLogOffClick() {
        // Logout removes the saved login name and password and the login-success flag; unlike
        // onExitClick, it keeps the device number and org id stored.
        ConfirmDialog confirmDialog = new ConfirmDialog(this, "提示",
                "您确定要注销账号吗?", "确定", R.style.dialog);
        confirmDialog.show();
        confirmDialog.setOnClick(new ConfirmDialog.ConfirmDialogOnClick() {

            @Override
            public void onConfirmClick(ConfirmDialog confirmDialog) {
                if (confirmDialog == null) return; // null: Cancel was tapped
                HGUtils.removeCurLoginName();
                // else a later start goes straight to the map with no saved password
                SharedPreferencesUtils.saveLoginSuccess(PersonCenterActivity.this, false);
                AppManager.getAppManager().finishAllActivityWithoutLastOne();
                PersonCenterActivity.this.startActivity(new Intent(PersonCenterActivity.this , LoginActivity.class));
                PersonCenterActivity.this.finish();
            }
        });
    }
    /**安装信息*/
    public void onGPSInstallInfo(){
        String deviceNo = HGUtils.getDeviceNumber();
        // An empty device number means no device is chosen; the method returns with a toast and
        // sends no request.
        if (deviceNo.length() <= 0) {
            Toast.makeText(PersonCenterActivity.this, "您还未选择设备", Toast.LENGTH_SHORT).show();
            return;
        }
        // progressDialog is replaced on every request, and the callback dismisses whichever dialog
        // is stored when it runs.
        progressDialog = new ToolsClass().createLoadingDialog(PersonCenterActivity.this, "正在获取数据");
        progressDialog.show();
        // The reply comes back through iTcpReadCallback, which is handed over with each request.
        HGTcpProxy.getInstance().installInfo(deviceNo, iTcpReadCallback);
    }
    /**
     * Created as a field initializer, so it exists before any request. It may be called off the
     * main thread, which is why every UI step is posted with runOnUiThread. Replies whose cmd is
     * not "70" are ignored.
     */
    private ITcpReadCallback iTcpReadCallback = new ITcpReadCallback() {

        @Override
        public void onTcpReadSuccess(RBaseModel model) {
            // "70": 安装单数据; errCode 1: 无数据, 0: 成功
            if (model.cmd.equals("70")) {
                if (model.errCode == 1) {
                    PersonCenterActivity.this.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            Toast.makeText(PersonCenterActivity.this, "暂无安装单信息", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (model.errCode == HGBC.ERRCODE.ERRCODE_OK) {
                    // The payload is turned into a JSON string with fastjson on the callback
                    // thread, and OrderAddActivity receives it under the extra key Intent_Data.
                    final String data = JSON.toJSONString(model.data);
                    PersonCenterActivity.this.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            Intent intent = new Intent(PersonCenterActivity.this, OrderAddActivity.class);
                            intent.putExtra("Intent_Data", data);
                            startActivity(intent);
                        }
                    });
                }
            }
        }

        @Override
        public void onTcpReadFailed() {
            // A failure only dismisses the loading dialog and shows a toast; nothing is retried.
            PersonCenterActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    progressDialog.dismiss();
                    Toast.makeText(PersonCenterActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    };

    /**个人中心 设备详情*/
    public void onDeviceDetailsClick() {
        // With a device number set this opens DeviceDetailsActivity; otherwise it only shows the
        // no_device_selected toast.
        if (HGUtils.getDeviceNumber().length() < 1) {
            Toast.makeText(PersonCenterActivity.this, getResources().getString(R.string.no_device_selected), Toast.LENGTH_SHORT).show();
        } else {
            ToolsClass.startNewAcyivity(this, DeviceDetailsActivity.class);
        }
    }
    /**退出*/
    public void onExitClick() {
        // Exit clears more state than logout. It resets the org id to 0, saves the device number,
        // password and device name as empty strings and sets the login-success flag to false. Only
        // then does AppManager's finishAllActivity run and LoginActivity start.
        OtherUtils.delApkFile();
        HGTcpProxy.getInstance().appLogout(null, null);
        HGUtils.saveCurOrgId(0);
        HGUtils.saveDeviceNumber("");
        HGUtils.saveCurLoginPwd("");
        HGUtils.saveDeviceName("");
        SharedPreferencesUtils.saveLoginSuccess(this, false);
        AppManager.getAppManager().finishAllActivity();
        startActivity(new Intent(this, LoginActivity.class));
    }
    @Override
    protected String getActivityTitle() {
        return getResources().getString(R.string.person_center_label);
    }

    @Override
    protected void onClickForRightIv() {
        // The title-bar right icon leads to the same ChangePasswordActivity as the change-password
        // row.
        ToolsClass.startNewAcyivity(this, ChangePasswordActivity.class);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches iTcpReadCallback from the shared proxy instance, pairing with the installInfo
        // calls that handed it over.
        HGTcpProxy.getInstance().removeReadCallback(iTcpReadCallback);
        AppManager.getAppManager().finishActivity(this);
    }
    /**
     * Not an interface override: the binding's checked-change listener calls it. Only mSwitch is
     * handled, and its state is saved as the full-screen preference that initView reads back.
     */
    public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
        if(buttonView==mSwitch) {
            if (isChecked) {
                SharedPreferencesUtils.saveIsFullScreen(this, true);
            } else {
                SharedPreferencesUtils.saveIsFullScreen(this, false);
            }
        }
    }
    @Override
    public void onConfirmClick(int dialogType,int timeType) {
        // timeType is the chosen row index: 0 gives 5000 ms, 1 gives 10000, 2 gives 20000, 3 gives
        // 30000 and 4 gives 60000. Any other timeType keeps these defaults of 5000 and second_5. For
        // example, timeType 3 yields 30000 and the second_30 label.
        int time=5000;
        String timeStr=getResources().getString(R.string.second_5);
        if(timeType==0){
            time=5000;
            timeStr=getResources().getString(R.string.second_5);
        }else if(timeType==1){
            time=10000;
            timeStr=getResources().getString(R.string.second_10);
        }else if(timeType==2){
            time=20000;
            timeStr=getResources().getString(R.string.second_20);
        }else if(timeType==3){
            time=30000;
            timeStr=getResources().getString(R.string.second_30);
        }else if(timeType==4){
            time=60000;
            timeStr=getResources().getString(R.string.minute_1);
        }

        // dialogType 0 updates the monitor label and preference, dialogType 1 the tracking ones; any
        // other dialogType changes nothing.
        if(dialogType==0){
            Log.i("dev","mointor time :"+time);
            monitorTimeTv.setText(timeStr);
            SharedPreferencesUtils.saveMonitorRefreshTime(this,time);
        }else if(dialogType==1){
            Log.i("dev","trackr time :"+time);
            trackTimeTv.setText(timeStr);
            SharedPreferencesUtils.saveTrackingRefreshTime(this,time);
            // Reads the value back only for logging.
            Log.i("dev","track 3:"+SharedPreferencesUtils.getTrackingRefreshTime(this));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
