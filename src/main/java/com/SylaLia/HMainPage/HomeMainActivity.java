/*
 * Runs the home map screen of a device-tracking app on an AMap map, showing the selected device
 * with a custom info window and, when enabled, the phone's own position joined to the device by a
 * line. HomePresenter returns device data through showDeviceLocationInfo into setTracInfoWindow.
 * That method updates the shared selectorCarLatLng, the car marker and the popup, then asks
 * HGTcpProxy for an address, whose reply reaches the popup through a Handler. A continuous
 * AMapLocationClient, started once location permission is granted, feeds the phone position into
 * onLocationChanged. onResume starts a self-reposting polling Runnable and onPause stops it and
 * clears every overlay, so markers and the line are rebuilt after each resume.
 */
package com.SylaLia.HMainPage;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.SylaLia.CommandListActivity;
import com.SylaLia.DeviceDetailsActivity;
import com.SylaLia.DeviceListHostActivity;
import com.SylaLia.ExcdeptionListActivity;
import com.SylaLia.GPSNaviActivity;
import com.SylaLia.GeoFenceEditActivity;
import com.SylaLia.HHistoryPage.HistoryActivity;
import com.SylaLia.HHistoryPage.HistoryListActivity;
import com.SylaLia.HomeActivity;
import com.SylaLia.PersonCenterActivity;
import com.SylaLia.StreetBaiduActivity;
import com.CalriNex.ConfirmDialog;
import com.CalriNex.NaviWindow;
import com.NorroRen.HomeBottomLinearlayout;
import com.RalveTra.AppManager;
import com.RalveTra.Form.ItemClickListener;
import com.RalveTra.Preferences;
import com.RalveTra.SharedPreferencesUtils;
import com.RalveTra.SysApplication;
import com.RalveTra.ToolsClass;
import com.RalveTra.ViewReset;
import com.RalveTra.window.KeyValueBean;
import com.RalveTra.window.TimeWindow;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.meldatia.ixvino.R;
import com.ixvino.core.ITcpReadCallback;
import com.ixvino.model.GetAddressModel;
import com.ixvino.model.RBaseModel;
import com.ixvino.proxy.HGTcpProxy;
import com.ixvino.utils.HGUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galneRex.DeviceListModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HomeMainActivity extends Activity implements
        AMap.InfoWindowAdapter,
        AMap.OnMarkerClickListener,
        AMapLocationListener ,
        HomeContract.View{
    /**
     * Shows the device name, or the short app name when no usable name exists; onResume resets it
     * to the short name until the next device update arrives.
     */
    TextView carNumberTv;
    /**
     * Map host view; the activity forwards its onCreate, onResume, onPause, onSaveInstanceState
     * and onDestroy callbacks to it, as the AMap SDK requires.
     */
    TextureMapView mMapView;

    HomeBottomLinearlayout mHomeBottomLinearlayout;
    private AMap mAMap;
    /**
     * Marker for the phone's own position; created lazily only while personChk is checked and a
     * fix exists, and removed and nulled when personChk is unchecked.
     */
    private Marker mPersonMarker;
    /**
     * Single car-to-phone line reused through setOptions; onPause nulls it after mAMap.clear() so
     * the next drawLine adds a fresh polyline.
     */
    private Polyline positionPolyline;
    /**
     * Latest successful phone fix from onLocationChanged; stays null until the first fix, and
     * distance and line code skip their work while it is null.
     */
    private LatLng myLocationLatLng;
    /**
     * Position of the selected device, set in setTracInfoWindow and reset to null in onPause;
     * navigation, street view and the locate toggle all check it before use.
     */
    private LatLng selectorCarLatLng;
    /**
     * Also acts as a first-focus flag: it is null only until the first window focus, so the
     * permission check in onWindowFocusChanged runs once per activity instance.
     */
    private String TAG;
    /**
     * Latest device model from the presenter, null until the first showDeviceLocationInfo;
     * setWindowMarker reads its fields directly, so it must be set first.
     */
    private DeviceListModel mCurrSelectDevice;
    private HomePresenter mHomePresenter;
    private Context context;
    /**
     * Inflated once and returned for every marker's info window; its tag holds the
     * HomeCarInfoViewHolder that device, address and distance updates write into.
     */
    private View CarInformationPopupWindow; // 车辆弹出窗口实例

    /**
     * Car marker; whether its info window is open follows isCheck on each update.
     */
    private Marker mWindowMarker;//车辆默认窗口部分
    CheckBox personChk;
    CheckBox mapChk;
    CheckBox mapIndoor;
    private String LocationAddress = "";
    /**
     * Message code the address callback posts and handler matches.
     */
    private final int Flag_Address = 1;
    /**
     * 定位客户端.
     */
    private AMapLocationClient locationClient = null;

    /**
     * 定位客户端参数.
     */
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    /**
     * Mirrors the bottom bar's locate toggle; while true, each car marker update reopens the info
     * window.
     */
    private boolean isCheck=false;
    /**
     * Ensures the camera jumps to the phone only on the first successful fix, not on every 10 s
     * update.
     */
    private boolean isFirstShowCurrentLocal=true;
    /**
     * Time of the last back press in epoch milliseconds; starting at 0 makes the first press
     * always show the exit tip.
     */
    private long firstTime = 0;//双击退出
    /**
     * When true, the next drawLine fits both points on screen and toasts the distance;
     * onCheckedChanged sets it again each time personChk toggles.
     */
    private boolean isFirstPressed = true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Starting the permission flow here rather than in onCreate means it waits until the
        // window has focus; setting TAG below keeps later focus changes from repeating it.
        if (hasFocus)
        {
            if (TAG==null)
            {
                TAG=getClass().getSimpleName();
                getPermission();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_main);
        // Registers with AppManager and marks the main screen active; onStop clears the flag and
        // onDestroy unregisters.
        AppManager.getAppManager().addActivity(this);
        SysApplication.getInstance().setMainActive(true);
        ButterKnife.bind(this);
        context=this;
        // The presenter gets this activity as its view; its loadDeviceLocationInfo results return
        // through showDeviceLocationInfo.
        mHomePresenter=new HomePresenter(this);
        mCurrSelectDevice=null;
        // Loading dialog is cancelable with an empty cancel handler; onPause dismisses it if still
        // showing.
        progressDialog = new ToolsClass().createLoadingDialog(context, context.getResources().getString(R.string.app_Loding));
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {

            @Override
            public void onCancel(DialogInterface dialog)
            {
            }

        });
        initView(savedInstanceState);
    }
    private void initView(Bundle savedInstanceState) {
        // Must run before getMap and before any other map call, using the saved state so the map
        // can restore itself.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        mAMap = mMapView.getMap();
        // Zoom 17 is also the level move() and the first phone fix target, so the camera never
        // exceeds the map's own limit.
        mAMap.setMaxZoomLevel(17);
        mAMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        mAMap.getUiSettings().setScaleControlsEnabled(true);
        mAMap.setInfoWindowAdapter(this);
        //隐藏缩放按钮
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        //隐藏比例尺
        mAMap.getUiSettings().setScaleControlsEnabled(false);
        // Inflated without a parent because the map attaches it itself when an info window opens.
        CarInformationPopupWindow = LayoutInflater.from(context).inflate(R.layout.tracking_car_information_popuwindow_view, null);
        HomeCarInfoViewHolder carInfoViewHolder = new HomeCarInfoViewHolder(CarInformationPopupWindow, context);
        CarInformationPopupWindow.setTag(carInfoViewHolder);
        // For device model codes 216, 217, 177 and 225 the popup hides its ACC row.
        if (SharedPreferencesUtils.getDeviceModel(this)==216||SharedPreferencesUtils.getDeviceModel(this)==217||SharedPreferencesUtils.getDeviceModel(this)==177||SharedPreferencesUtils.getDeviceModel(this)==225)
            ((HomeCarInfoViewHolder) CarInformationPopupWindow.getTag()).hideAccLL();
        mHomeBottomLinearlayout.setCallBack(new HomeBottomLinearlayout.HomeBottomOnClick() {
            @Override
            public void onClickMainPage() {
                startActivity(new Intent(context, HomeActivity.class));
            }
            @Override
            public void onClickForTrajectoryLlyt() {
                // An empty device number means no device is selected, so this and the other
                // guarded actions show a toast instead of proceeding.
                if (HGUtils.getDeviceNumber().length() < 1)
                    Toast.makeText(context, getResources().getString(R.string.no_device_selected), Toast.LENGTH_SHORT).show();
                else {
                    // Offers the history track or history list screens; the "取消" button only
                    // closes the dialog.
                    AlertDialog dialog = new AlertDialog.Builder(context)
                            .setTitle("提示")
                            .setNegativeButton("历史轨迹", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    ToolsClass.startNewAcyivity(context, HistoryActivity.class);
                                }
                            }).setNeutralButton("历史列表", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    ToolsClass.startNewAcyivity(context, HistoryListActivity.class);
                                }
                            }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .create();
                    dialog.show();
                }
            }
            @Override
            public void OnCheckedForLocalLlyt(){
                // Setting isCheck first makes later marker refreshes keep the info window open;
                // the camera moves only if the device position is already known.
                isCheck=true;
                Log.e("qob", "OnCheckedForLocalLlyt");
                if (HGUtils.getDeviceNumber().length() < 1)
                    Toast.makeText(context, getResources().getString(R.string.no_device_selected), Toast.LENGTH_SHORT).show();
                else
                {
                    if (selectorCarLatLng!=null)
                    {
                        move(selectorCarLatLng);
                    }
                    if (mWindowMarker!=null)
                    {
                        mWindowMarker.showInfoWindow();
                    }}
            }
            @Override
            public void OnNoCheckedForLocalLlyt(){
                // Cleared so later setWindowMarker calls keep the info window hidden instead of
                // reopening it.
                isCheck=false;
                if (mWindowMarker!=null)
                {
                    mWindowMarker.hideInfoWindow();
                }
            }
            @Override
            public void onClickForCommandLlyt(){
                if (HGUtils.getDeviceNumber().length() < 1)
                    Toast.makeText(context, getResources().getString(R.string.no_device_selected), Toast.LENGTH_SHORT).show();
                else {
                    ToolsClass.startNewAcyivity(context, CommandListActivity.class);
                }
            }
            @Override
            public void onClickForPersonalLlyt(){
                ToolsClass.startNewAcyivity(context, PersonCenterActivity.class);
            }
        });
        // Default state is the locate toggle on, so the first device update shows its info window.
        isCheck=true;
        mHomeBottomLinearlayout.localChk.setChecked(true);
    }

    /**
     * Opens device details only when a device is selected.
     */
    public void onCarNumberClick(){
        if (HGUtils.getDeviceNumber().length() < 1)
            Toast.makeText(context, getResources().getString(R.string.no_device_selected), Toast.LENGTH_SHORT).show();
        else {
            ToolsClass.startNewAcyivity(context, DeviceDetailsActivity.class);
        }
    }

    /**
     * When fine location is already granted, it creates and starts the location client. Otherwise
     * the stored "onDenied" flag decides: "0" means the user declined before, so no prompt
     * appears. Any other value shows an explanation dialog. Confirming requests the permission
     * through Acp, which stores "1" and starts location on grant or stores "0" on denial. A null
     * dialog in the confirm callback is recorded as a decline.
     */
    private void getPermission()
    {
        if (ContextCompat.checkSelfPermission(HomeMainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        {
            initLocation();
            startLocation();
        } else
        {
            final Preferences preferences = Preferences.getInstance(this);
            String permission = preferences.read("onDenied");
            if ("0".equals(permission))
            {
                return;
            }
            ConfirmDialog dialog = new ConfirmDialog(this, "授权", "需要使用您的定位信息来显示您在地图上的位置。",
                    "确定", R.style.dialog);
            dialog.show();
            dialog.setOnClick(new ConfirmDialog.ConfirmDialogOnClick() {
                @Override
                public void onConfirmClick(ConfirmDialog confirmDialog) {
                    if (confirmDialog == null) {
                        preferences.save("onDenied", "0");
                    } else {
                        Acp.getInstance(context).request(new AcpOptions.Builder()
                                        .setPermissions(
                                                Manifest.permission.ACCESS_FINE_LOCATION//定位
                                        )
                                        .build(),
                                new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        preferences.save("onDenied", "1");
                                        Toast.makeText(context, "已授权", Toast.LENGTH_LONG).show();
                                        initLocation();
                                        startLocation();
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions) {
                                        preferences.save("onDenied", "0");
                                        Toast.makeText(context, "授权失败,请手动打开", Toast.LENGTH_LONG).show();
                                    }
                                });
                    }
                }
            });
        }
    }



    /**
     * Opens the device list so a different device can be chosen; it needs no selected device.
     */
    public void onCarIconClick(){
        Intent intent= new Intent(HomeMainActivity.this, DeviceListHostActivity.class);
        ToolsClass.startNewAcyivity(HomeMainActivity.this, intent);
    }
    public void onNavigationButtonClick(){
        if (HGUtils.getDeviceNumber().length() < 1)
            Toast.makeText(context, getResources().getString(R.string.no_device_selected), Toast.LENGTH_SHORT).show();
        else {
            // Navigation needs a known device position; the window is shown at the device's
            // coordinates.
            if (selectorCarLatLng != null) {
                Intent intent = new Intent(HomeMainActivity.this, GPSNaviActivity.class);
                intent.putExtra("car", selectorCarLatLng);
                intent.putExtra("person", myLocationLatLng);
                new NaviWindow(HomeMainActivity.this).showWindow(selectorCarLatLng);
            } else
                Toast.makeText(context, getString(R.string.no_loacl), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Triggers an immediate reload outside the polling schedule; the result arrives through
     * showDeviceLocationInfo.
     */
    public void onReflushDeviceClick(){
        if (HGUtils.getDeviceNumber().length() < 1)
            Toast.makeText(context, getResources().getString(R.string.no_device_selected), Toast.LENGTH_SHORT).show();
        else
            mHomePresenter.loadDeviceLocationInfo();
    }
    public void onFenceButtonClick(){
        if (HGUtils.getDeviceNumber().length() < 1)
            Toast.makeText(context, getResources().getString(R.string.no_device_selected), Toast.LENGTH_SHORT).show();
        else
        {
            ToolsClass.startNewAcyivity(context, GeoFenceEditActivity.class);
        }
    }
    /**
     * Resets window attributes with ViewReset before showing a TimeWindow of validity choices. The
     * chosen KeyValueBean's value becomes the effectiveTime parameter of the share link, together
     * with the device number and the current epoch milliseconds as shareTime.
     */
    public void onClickShare(){
        if (HGUtils.getDeviceNumber().length() < 1)
            Toast.makeText(context, getResources().getString(R.string.no_device_selected), Toast.LENGTH_SHORT).show();
        else
        {
            ViewReset viewReset = new ViewReset();
            viewReset.setParams(this,0); //重置window属性
            final TimeWindow window = new TimeWindow(context);
            window.setItemClickListener(new ItemClickListener() {
                @Override
                public void item(Object object, int position, int type) {
                    window.dismiss();
                    KeyValueBean keyValueBean = (KeyValueBean) object;
                    // Parameters are appended by plain string concatenation in the order imei,
                    // effectiveTime, shareTime.
                    String webpageUrl = "http://share.example/now.html?imei=" + HGUtils.getDeviceNumber() + "&effectiveTime=" + keyValueBean.value + "&shareTime=" + System.currentTimeMillis();
                    shareWX(webpageUrl);
                }
            });
            window.showWindow();
        }
    }

    /**
     * 微信分享
     */
    private void shareWX(String webpageUrl) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, getString(R.string.wx_app_id));
        // Sends nothing when WeChat is absent and shows a toast instead.
        if(msgApi.isWXAppInstalled()){
            // 创建WXWebpageObject，填写url
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = webpageUrl;
            // 用WXWebpageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage(webpage);
            // The title comes from the string resources of the com.bm.library module, while the
            // description is the selected device name.
            msg.title = getResources().getString(com.bm.library.R.string.app_name);
            msg.description = HGUtils.getDeviceName();
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(),R.drawable.logo);
            msg.setThumbImage(thumb);
            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage";
            req.message = msg;
            // WXSceneSession sends the link to a chat conversation.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            // 调用api接口，发送数据到微信
            msgApi.sendReq(req);
        }else {
            Toast.makeText(context,"您未安装微信",Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Opens the alarm list without requiring a selected device.
     */
    public void onAlarmButtonClick(){
        ToolsClass.startNewAcyivity(HomeMainActivity.this, ExcdeptionListActivity.class);
    }
    public void onStreetClick(){
        if (HGUtils.getDeviceNumber().length() < 1)
            Toast.makeText(context, getResources().getString(R.string.no_device_selected), Toast.LENGTH_SHORT).show();
        else {
            // Street view receives the device name as title and a two-element array ordered
            // latitude first, then longitude.
            if (selectorCarLatLng != null) {
                double lng = selectorCarLatLng.longitude;
                double lat = selectorCarLatLng.latitude;
                Intent intent = new Intent(HomeMainActivity.this, StreetBaiduActivity.class);
                intent.putExtra("Intent_Title", HGUtils.getDeviceName());
                intent.putExtra("Intent_Data", new double[]{lat, lng});
                startActivity(intent);
            } else
                Toast.makeText(context, getResources().getString(R.string.no_device_selected), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Does nothing unless both the phone fix and device position are known. It draws a two-point,
     * 8 px line from device to phone, reusing the existing polyline when present. It makes the
     * line visible again because unchecking personChk only hides it.
     */
    private void drawLine() {
        if (!(myLocationLatLng == null || selectorCarLatLng == null)) {
            List<LatLng> latLngs = new ArrayList<LatLng>();
            latLngs.add(selectorCarLatLng);
            latLngs.add(myLocationLatLng);
            PolylineOptions ooPolyline = new PolylineOptions().addAll(latLngs).color(getResources().getColor(R.color.trajectory_color)).width(8f);
            if (positionPolyline == null)
                positionPolyline = mAMap.addPolyline(ooPolyline);
            else
                positionPolyline.setOptions(ooPolyline);
            if(!positionPolyline.isVisible()){
                positionPolyline.setVisible(true);
            }
            // Runs only once per personChk toggle: it fits both points with 200 px padding and
            // toasts the distance in km with two decimals, for example 1500 m shows as 1.50.
            if (isFirstPressed){
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(selectorCarLatLng);
                builder.include(myLocationLatLng);
                LatLngBounds bounds = builder.build();
                mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
                Toast.makeText(context, getResources().getString(R.string.Tracking_Ranging) + new DecimalFormat("#0.00").format(getLineDistance()) + getResources().getString(R.string.app_KM), Toast.LENGTH_LONG).show();
                isFirstPressed=false;
            }
        }
    }

    /**
     * Below zoom 17 it jumps to zoom 17 with tilt and bearing 0 at the point; at 17 it only
     * recenters. For example, zoom 12 becomes 17, while zoom 17 stays 17.
     */
    private void move(LatLng latLng) {
        if (mAMap.getCameraPosition().zoom < 17) {
            mAMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 17, 0, 0)));
        } else {
            mAMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        }
    }

    private void setInfoWindow() {
        // A device name of length 0 or 1 counts as missing and falls back to the short app name.
        if (mCurrSelectDevice == null || HGUtils.getDeviceName().length() <= 1) {
            carNumberTv.setText(getResources().getString(R.string.app_name_short));
        } else {
            carNumberTv.setText(HGUtils.getDeviceName());
        }
    }

    /**
     * Picks the car icon by precedence: alarm red, then offline gray, then stationary blue
     * (online, StopTime above 0 and speed at most 5), else green. For example, online at speed 3
     * with StopTime 120 gives blue, and speed 6 gives green.
     */
    private void setWindowMarker() {
        int iconResId;
        if (mCurrSelectDevice.IsAlarm == 1)
            iconResId = R.drawable.car_red_0;
        else if (mCurrSelectDevice.Online == 0)//离线
            iconResId = R.drawable.car_gray_0;
        else {
            if (mCurrSelectDevice.Online == 1 && mCurrSelectDevice.StopTime > 0 && mCurrSelectDevice.Speed <= 5) {//静止
                iconResId = R.drawable.car_blue_0;
            } else {
                iconResId = R.drawable.car_green_0;
            }
        }
        // The marker is created on the first update and afterwards only moved, so one car marker
        // exists until onPause removes it.
        if (mWindowMarker == null) {
            MarkerOptions markerOptions = new MarkerOptions().position(selectorCarLatLng).title("").icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), iconResId)));
            mWindowMarker = mAMap.addMarker(markerOptions);
        } else {
            mWindowMarker.setPosition(selectorCarLatLng);
        }
        mWindowMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), iconResId)));
        // The heading is applied as 360 minus Direct, so a Direct of 90 gives a rotate angle of
        // 270.
        mWindowMarker.setRotateAngle(360 - mCurrSelectDevice.Direct);
        if (isCheck)
        {
            if (mWindowMarker!=null)
                mWindowMarker.showInfoWindow();
        }
        else
        {
            if (mWindowMarker!=null)
                mWindowMarker.hideInfoWindow();
        }
    }
    private Dialog progressDialog;
    /**
     * Entry point for every device update, whether from polling or a manual refresh. It persists
     * the coordinates as strings and refreshes the popup. Then it recenters the camera on the
     * device each time, updates title and marker, and requests a reverse-geocoded address for the
     * same coordinates.
     */
    public void setTracInfoWindow(DeviceListModel currentModel) {
        SharedPreferencesUtils.saveLatitude(this,currentModel.Lati+"");
        SharedPreferencesUtils.saveLongitude(this,currentModel.Long+"");
        mCurrSelectDevice = currentModel;
        ((HomeCarInfoViewHolder) CarInformationPopupWindow.getTag()).updateCarInfo(mCurrSelectDevice);
        selectorCarLatLng = new LatLng(mCurrSelectDevice.Lati, mCurrSelectDevice.Long);
        move(selectorCarLatLng);
        setInfoWindow();
        setWindowMarker();
        GetAddressModel addressModel = new GetAddressModel();
        addressModel.imei = HGUtils.getDeviceNumber();
        addressModel.lat = currentModel.Lati;
        addressModel.lon = currentModel.Long;
        addressModel.Sid = HGUtils.getCurLoginSid();
        HGTcpProxy.getInstance().appAddress(addressModel, new ITcpReadCallback() {
            @Override
            public void onTcpReadSuccess(RBaseModel m) {
                // Drops replies that arrive after the activity is destroyed; the text is handed to
                // handler so the popup view is changed on the handler's thread.
                if (isDestroyed()) {
                    return;
                }
                Message msg = new Message();
                msg.what = Flag_Address;
                msg.obj = m.content;
                handler.sendMessage(msg);
            }
            // A failed lookup leaves the popup's previous address in place.
            @Override
            public void onTcpReadFailed() {
            }
        });
    }

    private void setSmoothMoveMarker() {
        int drawable = 0;
        if (mCurrSelectDevice.Online == 1) {//上线
            if (mCurrSelectDevice.Speed > 0)
                drawable = R.drawable.car_green;
            else
                drawable = R.drawable.car_blue;
        } else {
            drawable = R.drawable.car_gray;
        }
        if (mSmoothMarker == null) {
            mSmoothMarker = new SmoothMoveMarker(mAMap);
            mSmoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(drawable));
        } else
            mSmoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(drawable));
        LatLng drivePoint = smoothPoints.get(smoothPoints.size() - 2);
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(smoothPoints, drivePoint);
        smoothPoints.set(pair.first, drivePoint);
        List<LatLng> subList = smoothPoints.subList(pair.first, smoothPoints.size());
        // 设置滑动的轨迹点
        mSmoothMarker.setPoints(subList);
        mSmoothMarker.setTotalDuration(10);
        mSmoothMarker.startSmoothMove();
    }

    /**
     * Straight-line distance between device and phone, converted from metres to kilometres. It
     * returns 0 when either point is unknown or the calculation throws.
     */
    private double getLineDistance() {
        try {
            double distance = 0;
            if (selectorCarLatLng == null || myLocationLatLng == null)
                return distance;
            distance = AMapUtils.calculateLineDistance(selectorCarLatLng, myLocationLatLng) / 1000.0;
            return distance;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Cleared in onPause along with the other per-visit map state.
     */
    List<LatLng> smoothPoints = new ArrayList<>();
    SmoothMoveMarker mSmoothMarker;
    /**
     * Created with no explicit looper while the activity is built, so messages run on that thread.
     * Late messages are ignored once the activity is destroyed, and the tag is null-checked before
     * the popup text is set.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case Flag_Address:
                    if (CarInformationPopupWindow.getTag() != null)
                        ((HomeCarInfoViewHolder) CarInformationPopupWindow.getTag()).setCurrentAddress(msg.obj.toString());
                    break;
            }
        }
    };


    //轮询刷新设备位置
    private Handler timeOutHandler = new Handler();
    /**
     * Removes any pending run before posting, so at most one poll is queued. The stored refresh
     * time is used directly as a millisecond delay, so a value of 10000 polls again after 10 s.
     */
    private void startSleepTimeOut() {
        int sleepTimeOut = SharedPreferencesUtils.getTrackingRefreshTime(context);
        Log.e("qob", "startSleepTimeOut " + sleepTimeOut);
        timeOutHandler.removeCallbacks(sleepDataRun);
        timeOutHandler.postDelayed(sleepDataRun, sleepTimeOut);
    }
    private void endSleepTimeOut() {
        timeOutHandler.removeCallbacks(sleepDataRun);
    }

    @Override
    protected void onResume() {
        // Map resume is forwarded before the activity's own resume work.
        mMapView.onResume();
        super.onResume();
        Log.e("qob", "onResume");
        carNumberTv.setText(getResources().getString(R.string.app_name_short));
        // Without a selected device it zooms out to level 3 and starts no polling; otherwise it
        // loads at once and schedules the next poll.
        if (HGUtils.getDeviceNumber().length() < 1) {
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(3));
        } else {
            mHomePresenter.loadDeviceLocationInfo();
            startSleepTimeOut();
        }
        // Reopens the person marker's info window, which shows the same shared popup view.
        if (isCheck)
        {
            if (mPersonMarker!=null)
            {
                mPersonMarker.showInfoWindow();
            }
        }
    }

    /**
     * Each run loads device data and then reschedules itself, forming a loop that only
     * endSleepTimeOut stops.
     */
    Runnable sleepDataRun = new Runnable() {

        @Override
        public void run() {
            Log.e("qob", "10s刷新数据");
            mHomePresenter.loadDeviceLocationInfo();
            startSleepTimeOut();
        }
    };
    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
        // Unchecks the person toggle and stops polling before overlays are torn down.
        personChk.setChecked(false);
        endSleepTimeOut();
        if (mWindowMarker!=null)
        {
            mWindowMarker.remove();
            mWindowMarker=null;
        }
        if (mSmoothMarker!=null)
        {
            mSmoothMarker.removeMarker();
            mSmoothMarker=null;
        }
        smoothPoints.clear();
        selectorCarLatLng=null;
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        // Removes every overlay, including the line and person marker, which is why
        // positionPolyline is nulled right after; the car and smooth markers are removed and
        // nulled just above.
        mAMap.clear();
        positionPolyline=null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the main-active flag that onCreate set.
        SysApplication.getInstance().setMainActive(false);
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("qob", "HomeMainActivity onDestroy");
        // Stops and releases the location client only if permission handling created one.
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        mMapView.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }


    /**
     * 监听marker点击事件后的处理
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false lets the map run its default click handling for the marker.
        return false;
    }

    //--------------------------InfoWindowAdapter接口实现区开始-------------------------------

    /**
     * 返回自定义的infowindow窗口
     */
    @Override
    public View getInfoWindow(Marker marker) {
        // Every marker gets the same shared popup view, whose contents the HomeCarInfoViewHolder
        // keeps updated.
        return CarInformationPopupWindow;
    }

    /**
     * 返回自定义的infowindow内容
     */
    @Override
    public View getInfoContents(Marker marker) {
        return CarInformationPopupWindow;
    }

    //--------------------------InfoWindowAdapter接口实现区结束-------------------------------


    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位参数
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(this);
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Builds continuous, high-accuracy, GPS-first updates every 10 s with a 30 s network
        // timeout, requesting address data. The protocol setter is static, so it applies to every
        // location client in the process.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(true);//设置gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(10000);//设置定位间隔
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(false);//设置持续定位
        mOption.setOnceLocationLatest(false);//设置不等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        return mOption;
    }

    /**
     * 定位监听
     */
    @Override
    public void onLocationChanged(AMapLocation loc) {
        // On success it stores the fix and updates the popup distance, which stays 0 until the
        // device position is known. It centers on the phone at zoom 17 only for the first fix.
        if (null != loc) {
            //解析定位结果
            String result = "";
            if (loc.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                myLocationLatLng = new LatLng(loc.getLatitude(), loc.getLongitude());
                ((HomeCarInfoViewHolder) CarInformationPopupWindow.getTag()).setCarDistance(getLineDistance());
                if (isFirstShowCurrentLocal)
                {
                    isFirstShowCurrentLocal=false;
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocationLatLng, 17));
                }
                // While personChk is checked, it lazily creates the person marker and moves it to
                // the fix before redrawing the line. The marker gets z-index 2 when a device is
                // already selected.
                if (personChk.isChecked()) {
                    if (mPersonMarker == null) {
                        MarkerOptions markerOptions = new MarkerOptions().position(myLocationLatLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_person_local)));
                        mPersonMarker = mAMap.addMarker(markerOptions);
                        if (mCurrSelectDevice != null)
                            mPersonMarker.setZIndex(2);
                    }
                    mPersonMarker.setPosition(myLocationLatLng);
                    drawLine();
                }
                return;
            } else {
                //定位失败
                result = "定位失败," + loc.getErrorCode() + ": " + loc.getErrorInfo();
            }
        }
    }

    /**
     * Dispatches by which checkbox changed. For personChk, checking re-runs the permission flow
     * and then reads the stored "onDenied" flag as it stands at that moment; "0" aborts with a
     * toast. Otherwise it adds the marker and line if a fix exists. Unchecking removes the marker
     * and hides the line without deleting it.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Log.e("qob", "onCheckedChanged");
        if (buttonView == personChk) {
            isFirstPressed=true;
            if (isChecked) {
                getPermission();
                String permission = Preferences.getInstance(HomeMainActivity.this).read("onDenied");
                if ("0".equals(permission))
                {
                    Toast.makeText(context, "授权失败,请手动打开", Toast.LENGTH_LONG).show();
                    return;
                }
                if (myLocationLatLng != null) {
                    if (mPersonMarker == null) {
                        MarkerOptions markerOptions = new MarkerOptions().position(myLocationLatLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_person_local)));
                        mPersonMarker = mAMap.addMarker(markerOptions);
                        if (mCurrSelectDevice != null)
                            mPersonMarker.setZIndex(2);
                    }
                    drawLine();
                } else
                    Toast.makeText(context, getString(R.string.no_loacl), Toast.LENGTH_SHORT).show();

            } else {
                if (mPersonMarker != null) {
                    mPersonMarker.remove();
                    mPersonMarker = null;
                }
                if(positionPolyline != null){
                    positionPolyline.setVisible(false);
                }
            }
        } else if (buttonView == mapChk) {
            // The map checkbox switches between satellite and normal map types.
            if (isChecked)
                mAMap.setMapType(AMap.MAP_TYPE_SATELLITE);
            else
                mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
        }else if (buttonView == mapIndoor) {

            Log.i("qob","mapIndoor in clicked");


            // Checking this box sets map type 4, and unchecking it returns to the normal map.
            if (isChecked) {
                mAMap.setMapType(4);
            }
            else
                mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // A second back press within 2000 ms of the last one finishes the activity. For
                // example, presses at 0 ms and 1500 ms exit, while a second press at 2500 ms shows
                // the tip again. The event is always consumed.
                long secondTime = System.currentTimeMillis();
                if (secondTime - firstTime > 2000) {
                    Toast.makeText(context, getResources().getString(R.string.exit_app_tips), Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;
                } else {
                    finish();
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void showNoDeviceInfo() {

    }

    @Override
    public void showDeviceLocationInfo(DeviceListModel model) {
        Log.e("qob", "showDeviceLocationInfo");
        setTracInfoWindow(model);
    }
}
