package jobs;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.SylaLia.CommandListActivity;
import com.SylaLia.DeviceDetailsActivity;
import com.SylaLia.DeviceListHostActivity;
import com.SylaLia.ExcdeptionListActivity;
import com.SylaLia.GeoFenceEditActivity;
import com.SylaLia.HHistoryPage.HistoryActivity;
import com.SylaLia.HHistoryPage.HistoryListActivity;
import com.SylaLia.HMainPage.HomeMainActivity;
import com.SylaLia.HomeActivity;
import com.SylaLia.PersonCenterActivity;
import com.SylaLia.StreetBaiduActivity;
import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map screen (HomeMainActivity): the watched device, my location, map types, navigation, share, buttons. */
public class HomeTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Logs in, declines the location question and picks the device in the device list. */
    private void watching(String name) {
        loggedIn();
        host.tap("取消");
        host.tap("car_iv");
        host.tap(name);
        assertTop(HomeMainActivity.class);
    }

    private static double km(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }

    private void install(String packageName, Signature signature) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        if (signature != null) info.signatures = new Signature[]{signature};
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void theWatchedDeviceFollowsTheServer() throws Exception {
        watching("京A00001");
        assertEquals("京A00001", text("car_number"));
        assertEquals("京A00001", text("Tracking_DeviceName"));
        assertEquals("90%", text("Tracking_Acc"));
        assertEquals("在线", text("Tracking_Status"));
        assertEquals("42.0km/h", text("Tracking_Speed"));
        assertEquals("GPS定位", text("Tracking_LocationType"));
        assertEquals(text("Tracking_LocaiontTime"), text("Tracking_CommunicationTime"));
        assertEquals("北京市朝阳区三里屯附近895米", text("current_local"));
        TextureMapView map = (TextureMapView) host.find("bmapView");
        assertEquals(39.94, map.getMap().getCameraPosition().target.latitude, 1e-6);

        // the tracker stops at Wangfujing on a WIFI fix, goes offline and runs down
        JsonObject t = device("868120000000001");
        synchronized (server.store()) {
            t.addProperty("lat", 39.915);
            t.addProperty("lon", 116.411);
            t.addProperty("online", 0);
            t.addProperty("speed", 0);
            t.addProperty("posType", 2);
            t.addProperty("power", 55);
            t.addProperty("minutesStill", 30);
        }
        host.waitFor(10000);
        host.pump();
        assertEquals("55%", text("Tracking_Acc"));
        assertEquals("离线", text("Tracking_Status"));
        assertFalse(shown("Tracking_Speed"));
        assertEquals("WIFI", text("Tracking_LocationType"));
        assertEquals("北京市东城区王府井大街", text("current_local"));
        assertEquals(39.915, map.getMap().getCameraPosition().target.latitude, 1e-6);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        long still = f.parse(text("Tracking_CommunicationTime")).getTime() - f.parse(text("Tracking_LocaiontTime")).getTime();
        assertEquals(30 * 60000L, still);

        // the refresh button asks at once
        synchronized (server.store()) {
            t.addProperty("power", 40);
        }
        host.tap("reflush_device_bt");
        assertEquals("40%", text("Tracking_Acc"));
    }

    @Test
    public void myLocationShowsTheDistanceToTheCar() {
        loggedIn();
        assertEquals("需要使用您的定位信息来显示您在地图上的位置。", text("dialog_content_tv"));
        // the user allows the location when the system asks
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        host.tap("确定");
        assertEquals("已授权", host.lastToast());
        host.tap("car_iv");
        host.tap("京A00001");
        host.tap("person_checkBox");
        double km = km(new LatLng(39.94, 116.448), new LatLng(39.9042, 116.4074));
        String toast = host.lastToast();
        assertTrue(toast, toast.startsWith("距离：") && toast.endsWith("公里"));
        assertEquals(km, Double.parseDouble(toast.substring(3, toast.length() - 2)), 0.01);
        String row = text("Tracking_CarRanging");
        assertEquals(km, Double.parseDouble(row.substring(0, row.length() - 2)), 0.001);

        // back from another screen, my location draws its line to the car again
        host.tap("personal_llyt");
        host.back();
        host.tap("person_checkBox");
        List<Polyline> lines = mapList("polylines");
        assertEquals(1, lines.size());
        assertTrue(lines.get(0).isVisible());
        assertEquals(39.9042, lines.get(0).getPoints().get(1).latitude, 1e-9);
    }

    @Test
    public void locationRefusedOrMissing() {
        loggedIn();
        host.tap("取消");
        host.tap("person_checkBox");
        assertEquals("授权失败,请手动打开", host.lastToast());
        // without a device the buttons only say so
        for (String button : new String[]{"reflush_device_bt", "navigation_bt", "map_share", "fence", "map_street", "command_llyt", "trajectory_llyt", "car_number"}) {
            host.tap(button);
            assertEquals(button, "请先选择设备", host.lastToast());
            assertTop(HomeMainActivity.class);
        }
    }

    /** The type of map that the map view draws. */
    private int mapType() throws ReflectiveOperationException {
        AMap map = ((TextureMapView) host.find("bmapView")).getMap();
        Method type = AMap.class.getDeclaredMethod("getMapType");
        type.setAccessible(true);
        return (Integer) type.invoke(map);
    }

    @Test
    public void mapTypesAndTheCarPanel() throws Exception {
        watching("京A00002");
        assertEquals(AMap.MAP_TYPE_NORMAL, mapType());
        host.tap("maps_chk");
        assertEquals(AMap.MAP_TYPE_SATELLITE, mapType());
        host.tap("maps_chk");
        assertEquals(AMap.MAP_TYPE_NORMAL, mapType());
        host.tap("maps_IndoorMap");
        assertEquals(4, mapType());
        host.tap("maps_IndoorMap");
        assertEquals(AMap.MAP_TYPE_NORMAL, mapType());

        host.tap("local_chk");
        assertFalse(shown("Tracking_DeviceName"));
        host.tap("local_chk");
        assertEquals("京A00002", text("Tracking_DeviceName"));
    }

    @Test
    public void navigateOpensAMapApp() {
        watching("京A00001");
        host.tap("navigation_bt");
        host.tap("tv_amap");
        assertEquals("未安装高德地图", host.lastToast());
        host.tap("navigation_bt");
        host.tap("tv_baidu");
        assertEquals("未安装百度地图", host.lastToast());
        assertTrue(host.outsideIntents.isEmpty());

        install("com.autonavi.minimap", null);
        host.tap("navigation_bt");
        host.tap("tv_amap");
        Intent navi = host.outsideIntents.get(host.outsideIntents.size() - 1);
        assertEquals("com.autonavi.minimap", navi.getPackage());
        assertEquals("androidamap://navi?sourceApplication=我的位置&lat=39.94&lon=116.448&dev=0", navi.getDataString());
    }

    @Test
    public void shareSendsTheChosenTimeToWeChat() throws Exception {
        watching("京A00001");
        host.tap("map_share");
        host.tap("1小时");
        assertEquals("您未安装微信", host.lastToast());
        assertTrue(host.outsideIntents.isEmpty());

        // a phone with WeChat (the SDK checks WeChat's signature)
        Field sign = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sign.setAccessible(true);
        install("com.tencent.mm", new Signature((String) sign.get(null)));
        host.tap("map_share");
        host.tap("7天");
        assertFalse(shown("tv_cancel"));
        assertEquals(1, host.outsideIntents.size());
        Intent wx = host.outsideIntents.get(0);
        assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
        String page = null;
        for (String key : wx.getExtras().keySet()) {
            Object value = wx.getExtras().get(key);
            if (value instanceof String && ((String) value).startsWith("http://share.example/now.html")) page = (String) value;
        }
        assertNotNull(page);
        assertTrue(page, page.startsWith("http://share.example/now.html?imei=868120000000001&effectiveTime=168&shareTime="));
    }

    @Test
    public void buttonsOpenTheirScreens() {
        watching("京A00001");
        Object[][] buttons = {
                {"home_llyt", HomeActivity.class},
                {"command_llyt", CommandListActivity.class},
                {"personal_llyt", PersonCenterActivity.class},
                {"car_number", DeviceDetailsActivity.class},
                {"car_iv", DeviceListHostActivity.class},
                {"fence", GeoFenceEditActivity.class},
                {"alarm_message", ExcdeptionListActivity.class},
                {"map_street", StreetBaiduActivity.class},
        };
        for (Object[] b : buttons) {
            host.tap((String) b[0]);
            assertTop((Class) b[1]);
            host.back();
            assertTop(HomeMainActivity.class);
        }
        host.tap("trajectory_llyt");
        host.tap("历史轨迹");
        assertTop(HistoryActivity.class);
        host.back();
        host.tap("trajectory_llyt");
        host.tap("历史列表");
        assertTop(HistoryListActivity.class);
        // its date dialog, then the screen
        host.back();
        host.back();
        assertTop(HomeMainActivity.class);
        // back twice leaves the app
        host.back();
        assertEquals("再按一次退出程序", host.lastToast());
        assertTop(HomeMainActivity.class);
        host.back();
        assertTrue(host.activities().isEmpty());
    }
}
