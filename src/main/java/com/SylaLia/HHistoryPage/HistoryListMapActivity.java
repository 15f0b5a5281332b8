/*
 * Shows one history position, read from intent extras, as a car marker on an AMap map. It also
 * tracks the user's own location through an AMapLocationClient that reports every 10 seconds. The
 * map view gets the activity's create, resume, pause, save and destroy calls, because it needs
 * them to work. onResume clears the map, recentres on the car and redraws the marker. The right
 * title icon opens a NaviWindow at the user's position once a successful fix exists; before that
 * it shows a toast.
 */
package com.SylaLia.HHistoryPage;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.SylaLia.BaseActivity;
import com.SylaLia.GPSNaviActivity;
import com.CalriNex.NaviWindow;
import com.RalveTra.AppManager;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.meldatia.ixvino.R;

public class HistoryListMapActivity extends BaseActivity implements AMapLocationListener {


    /**
     * Null until the first successful fix; onClickForRightIv relies on this to tell whether a
     * location is known.
     */
    private LatLng myLocationLatLng;
    /**
     * Built from the keyHistoryLat and keyHistoryLon extras; a missing extra gives 0.0.
     */
    private LatLng selectorCarLatLng;

    TextureMapView mMapView;

    private AMapLocationClient locationClient = null;
    /**
     * Replaced in initLocation by the options from getDefaultOption.
     */
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    private AMap mAMap;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_history_list_map);
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        ButterKnife.bind(this);

        // Needs mMapView, which ButterKnife.bind has just filled, and must run before getMap.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        // This cap means the else branch in onResume is reached only at zoom 17.
        mAMap.setMaxZoomLevel(17.0F);
        mAMap.setMyLocationEnabled(false);
        mAMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        mAMap.getUiSettings().setScaleControlsEnabled(true);
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        // This later call decides the setting, so the scale bar stays hidden.
        mAMap.getUiSettings().setScaleControlsEnabled(false);

        double lat = getIntent().getDoubleExtra("keyHistoryLat", 0.0);
        double lon = getIntent().getDoubleExtra("keyHistoryLon", 0.0);

        selectorCarLatLng = new LatLng(lat, lon);
        // initLocation creates locationClient, so it must come before startLocation uses it.
        initLocation();
        startLocation();
    }

    @Override

    protected void onResume() {
        mMapView.onResume();
        super.onResume();
        setIcon(R.drawable.bt_add_fence_selector);
        // Removes the previous marker, so repeated resumes don't pile up markers.
        mAMap.clear();
        // Below 17 the camera jumps to zoom 17 on the car, for example from 12 to 17; otherwise
        // only the centre moves and the zoom stays.
        if (mAMap.getCameraPosition().zoom < 17) {
            mAMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(selectorCarLatLng, 17, 0, 0)));
        } else {
            mAMap.moveCamera(CameraUpdateFactory.changeLatLng(selectorCarLatLng));
        }
        MarkerOptions markerOptions = new MarkerOptions().position(selectorCarLatLng).title("").icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.car_blue_0)));
        mAMap.addMarker(markerOptions);

    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops updates and releases the client before dropping the reference.
        locationClient.stopLocation();//停止定位
        locationClient.onDestroy();//销毁定位客户端
        locationClient = null;
        Log.e("qob", "HistoryListMapActivity onDestroy");
        mMapView.onDestroy();
        AppManager.getAppManager().finishActivity(HistoryListMapActivity.this);
    }

    @Override
    protected void onClickForRightIv() {
        // Only reached with a location once onLocationChanged has stored a successful fix.
        if (myLocationLatLng != null) {
            Intent navigationIntent = new Intent(HistoryListMapActivity.this, GPSNaviActivity.class);
            navigationIntent.putExtra("car", selectorCarLatLng);
            navigationIntent.putExtra("person", myLocationLatLng);
            navigationIntent.putExtra("lat", myLocationLatLng.latitude);
            navigationIntent.putExtra("lon", myLocationLatLng.longitude);

            NaviWindow naviWindow = new NaviWindow(this);
            naviWindow.showWindow(myLocationLatLng);
        } else {
            Toast.makeText(HistoryListMapActivity.this, getString(R.string.no_loacl), Toast.LENGTH_SHORT).show();
        }
    }


    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        //设置定位监听
        locationClient.setLocationListener(this);
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // Applies the options again, so changes made to locationOption after initLocation take
        // effect.
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Without single-shot location, updates repeat every 10 seconds, and network requests time
        // out after 30 seconds.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络
        mOption.setGpsFirst(true);//可选，设置是否gps优先
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
        mOption.setInterval(10000);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        // A static setter, so the HTTP protocol choice applies to every location client in the
        // process.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS
        return mOption;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Failed or null reports leave the previous position in place.
        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            myLocationLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        }
    }

    @Override
    protected String getActivityTitle() {
        // Fixed title text for this screen.
        return "\u5386\u53f2\u5b9a\u4f4d\u70b9";
    }

}
