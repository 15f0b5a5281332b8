/*
 * Asks the TCP proxy for the account group's home-page summary and shows vehicle and alert counts,
 * with a bottom bar for moving to other screens. initWidget shows a loading dialog and wires the
 * four bottom-bar tabs to one shared click listener. initData sends the home-page request with
 * this activity as the callback. A successful reply is posted to a Handler, which turns the raw
 * map into a HomePageModel and fills the text views; an error code or a failed read dismisses the
 * dialog and shows a toast. Taps on the vehicle counts open DeviceListHostActivity for a result,
 * and an OK result closes this screen too.
 */
package com.SylaLia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.SylaLia.Form.AlarmActivity;
import com.SylaLia.Form.CmdActivity;
import com.SylaLia.Form.MileageActivity;
import com.SylaLia.Form.ParkingActivity;
import com.SylaLia.HHistoryPage.HistoryActivity;
import com.SylaLia.HHistoryPage.HistoryListActivity;
import com.QuavaTia.HomePageModel;
import com.NorroRen.HomeBottomLinearlayout;
import com.RalveTra.SharedPreferencesUtils;
import com.RalveTra.ToolsClass;
import com.meldatia.ixvino.R;
import com.google.gson.Gson;
import com.ixvino.HGBC;
import com.ixvino.core.ITcpReadCallback;
import com.ixvino.model.RBaseModel;
import com.ixvino.proxy.HGTcpProxy;
import com.ixvino.utils.HGUtils;

import java.util.HashMap;
import java.util.List;

public class HomeActivity extends com.RalveTra.BaseActivity implements ITcpReadCallback {
    /**
     * Message.what value that tags a home-page reply passed from onTcpReadSuccess to the handler.
     */
    private final int Flag_DataReceived = 0;
    HomeBottomLinearlayout mHomeBottomLinearlayout;
    private LinearLayout layoutHomePage, trajectoryLlyt, commandLlyt, personallyt;
    private ImageView ivHomePage, trajectoryIv, commandIv, personalIv;
    private TextView tvHomePage, trajectoryTv, commandTv, personalTv;
    private Dialog progressDialog;

    TextView tvTitle;
    TextView tvTotalAll, tvTotalValid, tvTotalOnline, tvTotalOffline;
    TextView tvRemindPark, tvRemindUninstall, tvRemindElectricNot, tvRemindPenIn;
    TextView tvRemindPenOut, tvRemindSunshine, tvRemindOffline, tvRemindPoweroff;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 252 is the request code of every DeviceListHostActivity launch in onViewClicked; when
        // that screen returns RESULT_OK this one finishes as well, and any other result leaves it
        // open.
        if (resultCode == RESULT_OK && requestCode == 252) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSystemBarColor(Color.parseColor("#3BBAC9"));
        setSystemBarTxtColor(true);
        setContentView(R.layout.activity_homepage);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity, which initData handed to homePage as the callback, from the
        // proxy's read callbacks.
        HGTcpProxy.getInstance().removeReadCallback(this);
    }

    @Override
    protected void initWidget() {
        tvTitle.setText("首页");
        // Shown before any request is sent; it stays up until onTcpReadSuccess or onTcpReadFailed
        // dismisses it.
        progressDialog = new ToolsClass().createLoadingDialog(context, "正在获取数据");
        progressDialog.show();
        layoutHomePage = mHomeBottomLinearlayout.findViewById(R.id.home_llyt);
        trajectoryLlyt = mHomeBottomLinearlayout.findViewById(R.id.trajectory_llyt);
        commandLlyt = mHomeBottomLinearlayout.findViewById(R.id.command_llyt);
        personallyt = mHomeBottomLinearlayout.findViewById(R.id.personal_llyt);
        // The first tab gets a new icon and label, and the local_llyt tab is hidden from the bar.
        ivHomePage = mHomeBottomLinearlayout.findViewById(R.id.trajectory_iv_home);
        ivHomePage.setImageResource(R.drawable.icon_local);
        trajectoryIv = mHomeBottomLinearlayout.findViewById(R.id.trajectory_iv);
        commandIv = mHomeBottomLinearlayout.findViewById(R.id.command_iv);
        personalIv = mHomeBottomLinearlayout.findViewById(R.id.personal_iv);
        mHomeBottomLinearlayout.findViewById(R.id.local_llyt).setVisibility(View.GONE);
        tvHomePage = mHomeBottomLinearlayout.findViewById(R.id.trajectory_tv_home);
        tvHomePage.setText("监控");
        trajectoryTv = mHomeBottomLinearlayout.findViewById(R.id.trajectory_tv);
        commandTv = mHomeBottomLinearlayout.findViewById(R.id.command_tv);
        personalTv = mHomeBottomLinearlayout.findViewById(R.id.personal_tv);
        // All four tabs share clickListener, which tells them apart by comparing the clicked view
        // with these fields, so the lookups above must come first.
        layoutHomePage.setOnClickListener(clickListener);
        trajectoryLlyt.setOnClickListener(clickListener);
        commandLlyt.setOnClickListener(clickListener);
        personallyt.setOnClickListener(clickListener);
    }

    @Override
    protected void initData() {
        String groupId = HGUtils.getAccountGroupId();
        // Requests the home-page summary for the account's group id; the reply arrives through
        // onTcpReadSuccess or onTcpReadFailed.
        HGTcpProxy.getInstance().homePage(groupId, this);
    }

    public void onViewClicked(View view) {
        // Intent_Data picks the device-list filter: 0 for all vehicles, 1 for online, 2 for
        // offline; the invalid-vehicle tile opens nothing and only shows a toast.
        switch (view.getId()) {
            case R.id.activity_homepage_imageview_back:
                finish();
                break;
            case R.id.activity_homepage_layout_vehicle_online: {
                Intent intent = new Intent(getActivity(), DeviceListHostActivity.class);
                intent.putExtra("Intent_Data",1);
                startActivityForResult(intent,252);
            }
                break;
            case R.id.activity_homepage_layout_vehicle_offline: {
                Intent intent = new Intent(getActivity(), DeviceListHostActivity.class);
                intent.putExtra("Intent_Data",2);
                startActivityForResult(intent,252);
            }
                break;
            case R.id.activity_homepage_layout_vehicle_invalid:
                Toast.makeText(context, "未激活", Toast.LENGTH_SHORT).show();
                break;
            case R.id.activity_homepage_layout_vehicle_all: {
                Intent intent = new Intent(getActivity(), DeviceListHostActivity.class);
                intent.putExtra("Intent_Data",0);
                startActivityForResult(intent,252);
            }
                break;
        }
    }

    public void onFormClicked(View view) {
        // Every report screen needs a selected device: with an empty device number a toast is
        // shown and nothing opens.
        if (HGUtils.getDeviceNumber().length() < 1) {
            Toast.makeText(context, getResources().getString(R.string.no_device_selected), Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view.getId()) {
            case R.id.activity_homepage_layout_form_mileage:
                startActivity(new Intent(getActivity(), MileageActivity.class));
                break;
            case R.id.activity_homepage_layout_form_park:
                startActivity(new Intent(getActivity(), ParkingActivity.class));
                break;
            case R.id.activity_homepage_layout_form_alarm:
                startActivity(new Intent(getActivity(), AlarmActivity.class));
                break;
            case R.id.activity_homepage_layout_form_cmd:
                startActivity(new Intent(getActivity(), CmdActivity.class));
                break;
        }
    }

    @Override
    public void onTcpReadSuccess(RBaseModel model) {
        // The dialog is dismissed for any reply; only ERRCODE_OK passes the data map on to the
        // handler, so the view updates run on the handler's thread, while any other code shows an
        // error toast through runOnUiThread.
        progressDialog.dismiss();
        HashMap data = model.data;
        if (model.errCode == HGBC.ERRCODE.ERRCODE_OK) {
            Message message = new Message();
            message.what = Flag_DataReceived;
            message.obj = data;
            handler.sendMessage(message);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "获取错误", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onTcpReadFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                // A failed read also stores the login-success flag as false in shared preferences
                // before the toast.
                SharedPreferencesUtils.saveLoginSuccess(context, false);
                Toast.makeText(context, "获取失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Created with the no-argument constructor while the activity is being constructed, so it
     * handles messages on that thread's looper, the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == Flag_DataReceived && msg.obj != null) {
                // Round-trips the untyped map through Gson, serializing it to JSON and parsing
                // that into HomePageModel, to get typed fields.
                HomePageModel homePageModel = new Gson().fromJson(new Gson().toJson(msg.obj),HomePageModel.class);
                tvTotalAll.setText(String.valueOf(homePageModel.state.total));
                tvTotalValid.setText(String.valueOf(homePageModel.state.unknown));
                tvTotalOnline.setText(String.valueOf(homePageModel.state.online));
                tvTotalOffline.setText(String.valueOf(homePageModel.state.offLine));

                List<HomePageModel.WarnBean> warn = homePageModel.warn;
                // All alert counts are reset to 0 first, so a type missing from this reply shows 0
                // instead of a value left over from an earlier reply.
                tvRemindUninstall.setText("0");
                tvRemindElectricNot.setText("0");
                tvRemindPenIn.setText("0");
                tvRemindPenOut.setText("0");
                tvRemindSunshine.setText("0");
                tvRemindOffline.setText("0");
                tvRemindPoweroff.setText("0");
                tvRemindPark.setText("0");
                // Each bean's warn_type picks one view; types not listed are ignored and a
                // repeated type overwrites the earlier total, e.g. a bean with warn_type 5 and
                // total 3 sets tvRemindPenIn to "3".
                for (HomePageModel.WarnBean warnBean : warn) {
                    if (warnBean.warn_type == 22) {
                        tvRemindUninstall.setText(String.valueOf(warnBean.total));
                    } else if (warnBean.warn_type == 2) {
                        tvRemindElectricNot.setText(String.valueOf(warnBean.total));
                    } else if (warnBean.warn_type == 5) {
                        tvRemindPenIn.setText(String.valueOf(warnBean.total));
                    } else if (warnBean.warn_type == 6) {
                        tvRemindPenOut.setText(String.valueOf(warnBean.total));
                    } else if (warnBean.warn_type == 4) {
                        tvRemindSunshine.setText(String.valueOf(warnBean.total));
                    } else if (warnBean.warn_type == 100) {
                        tvRemindOffline.setText(String.valueOf(warnBean.total));
                    } else if (warnBean.warn_type == 9) {
                        tvRemindPoweroff.setText(String.valueOf(warnBean.total));
                    }
                }
                // The parking count comes from the separate stop object rather than the warn list,
                // and stays at 0 when stop is null.
                if (homePageModel.stop != null) {
                    tvRemindPark.setText(String.valueOf(homePageModel.stop.total));
                }
            }
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each tab first marks its icon and label as pressed; the home tab then just closes
            // this screen.
            if (v == layoutHomePage) {
                ivHomePage.setPressed(true);
                tvHomePage.setPressed(true);
                finish();
            } else if (v == trajectoryLlyt) {
                trajectoryIv.setPressed(true);
                trajectoryTv.setPressed(true);
                // The trajectory and command tabs need a selected device; the trajectory tab then
                // offers a dialog whose buttons open HistoryActivity or HistoryListActivity, or
                // close it without action.
                if (HGUtils.getDeviceNumber().length() < 1) {
                    Toast.makeText(context, getResources().getString(R.string.no_device_selected), Toast.LENGTH_SHORT).show();
                } else {
                    new AlertDialog.Builder(context).setTitle("提示").
                            setNegativeButton("历史轨迹", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ToolsClass.startNewAcyivity(context, HistoryActivity.class);
                                }
                            }).setNeutralButton("历史列表", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ToolsClass.startNewAcyivity(context, HistoryListActivity.class);
                        }
                    }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();
                }
            } else if (v == commandLlyt) {
                commandIv.setPressed(true);
                commandTv.setPressed(true);
                if (HGUtils.getDeviceNumber().length() < 1) {
                    Toast.makeText(context, getResources().getString(R.string.no_device_selected), Toast.LENGTH_SHORT).show();
                } else {
                    ToolsClass.startNewAcyivity(context, CommandListActivity.class);
                }
            } else if (v == personallyt) {
                personalIv.setPressed(true);
                personalTv.setPressed(true);
                // The personal tab opens PersonCenterActivity without checking for a selected
                // device.
                ToolsClass.startNewAcyivity(context, PersonCenterActivity.class);
            }
        }
    };
}
