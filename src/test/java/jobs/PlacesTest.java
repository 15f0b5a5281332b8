package jobs;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.PrivaRia.ApkInstallReceiver;
import com.PrivaRia.MyJpushReceiver;
import com.QuavaTia.GeoFenceModel;
import com.SylaLia.GeoFenceEditActivity;
import com.SylaLia.GeoFenceListActivity;
import com.SylaLia.HMainPage.HomeMainActivity;
import com.SylaLia.OrderAddActivity;
import com.SylaLia.PersonCenterActivity;
import com.SylaLia.ReviewActivity;
import com.SylaLia.StreetActivity;
import com.SylaLia.StreetBaiduActivity;
import com.ZalbeLia.AccountService;
import com.ZalbeLia.MonitorService;
import com.amap.api.col.n3.jg;
import com.amap.api.col.n3.ll;
import com.amap.api.col.n3.lq;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.galneRex.IAccountService;
import com.galneRex.IMonitorService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldatia.ixvino.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class PlacesTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    // ---- geofences ----

    @Test
    public void fenceButtonAddsAFenceAroundTheDevice() throws Exception {
        withDevice("京A00001");
        host.tap("fence");
        assertTop(GeoFenceEditActivity.class);
        assertEquals("半径:500米", text("geofence_edit_radius_tv"));
        host.tap("geofence_edit_add_tv");
        host.type("GeofenceName_EditText", "公司");
        host.tap("出围栏报警");
        host.tap("confirm_tv");
        assertEquals("设置成功", host.lastToast());
        assertTop(HomeMainActivity.class);
        JsonArray fences = device("868120000000001").getAsJsonArray("fences");
        assertEquals(1, fences.size());
        JsonObject fence = fences.get(0).getAsJsonObject();
        assertEquals("500", fence.get("Radius").getAsString());
        assertEquals(39.94, fence.get("Lati").getAsDouble(), 1e-9);
        assertEquals(116.448, fence.get("Long").getAsDouble(), 1e-9);
    }

    @Test
    public void fenceWithoutANameIsNotSent() throws Exception {
        withDevice("京A00001");
        host.tap("fence");
        host.tap("geofence_edit_add_tv");
        host.tap("confirm_tv");
        assertEquals("请输入围栏名称", host.lastToast());
        host.find("GeofenceName_EditText");
        assertTop(GeoFenceEditActivity.class);
        assertFalse(device("868120000000001").has("fences"));
    }

    @Test
    public void fenceListShowsItsFencesAndAddsOne() {
        loggedIn();
        GeoFenceModel home = new GeoFenceModel();
        home.FenceName = "家";
        home.FenceType = 1;
        home.FenceData = "116.448 39.94,800";
        home.AlarmType = 2;
        ArrayList<GeoFenceModel> fences = new ArrayList<>();
        fences.add(home);
        open(new Intent(host.top(), GeoFenceListActivity.class).putExtra("Intent_Data", fences));
        assertTop(GeoFenceListActivity.class);
        assertFalse(shown("正在加载…"));
        assertEquals("电子围栏", text("title"));
        assertEquals("家", text("GeoFenceName"));
        assertEquals("半径:800米", text("GeoFenceRadius"));
        assertEquals("进出围栏报警", text("GeoFenceAddress"));
        host.tap("rightIv");
        assertTop(GeoFenceEditActivity.class);
    }

    // ---- install order ----

    @Test
    public void installOrderIsShownEditedAndSavedWithItsPhotos() {
        withDevice("京A00001");
        host.tap("personal_llyt");
        host.tap("gps_install_info");
        assertTop(OrderAddActivity.class);
        assertEquals("AZ20241218001", text("activity_orderdetail_textview_orderno"));
        assertEquals("张三", text("activity_orderdetail_edittext_loanman"));
        assertFalse(host.find("activity_orderdetail_textview_commit").isEnabled());
        host.type("activity_orderdetail_edittext_loanman", "李雷");
        host.tap("activity_orderdetail_textview_commit");
        assertEquals("修改成功", host.lastToast());
        assertTop(PersonCenterActivity.class);
        // the stand-in kept the edit: the order opens again with it
        host.tap("gps_install_info");
        assertEquals("李雷", text("activity_orderdetail_edittext_loanman"));
        assertEquals("13900000000", text("activity_orderdetail_edittext_phone"));
        // a save that the server refuses (the order is gone meanwhile) keeps the screen and the edit
        device("868120000000001").remove("order");
        host.type("activity_orderdetail_edittext_loanman", "韩梅梅");
        host.tap("activity_orderdetail_textview_commit");
        assertEquals("修改失败", host.lastToast());
        assertTop(OrderAddActivity.class);
        assertEquals("韩梅梅", text("activity_orderdetail_edittext_loanman"));
        // a photo opens in the viewer, where Glide loads the stand-in's photo file
        host.tap("item_imagesshow_imageview_content");
        assertTop(ReviewActivity.class);
        assertEquals("1/2", text("activity_review_textview_title"));
        final ImageView photo = (ImageView) host.find("fragment_image_photoview");
        waitUntil(() -> photo.getDrawable() != null);
    }

    @Test
    public void deviceWithoutAnOrderSaysSo() {
        withDevice("京A00002");
        host.tap("personal_llyt");
        host.tap("gps_install_info");
        assertEquals("暂无安装单信息", host.lastToast());
        assertTop(PersonCenterActivity.class);
    }

    // ---- street view ----

    @Test
    public void streetButtonOpensThePanoramaOfTheDevice() {
        withDevice("京A00001");
        // the user allows the phone state when the system asks
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        host.tap("map_street");
        assertTop(StreetBaiduActivity.class);
        assertEquals("京A00001", text("activity_street_textview_title"));
        ViewGroup street = (ViewGroup) host.find("layout_street");
        assertEquals(1, street.getChildCount());
        PanoramaView panorama = (PanoramaView) street.getChildAt(0);
        assertEquals("39.940000, 116.448000", panorama.getContentDescription());
    }

    @Test
    public void webStreetViewLoadsThePanoPage() {
        loggedIn();
        openStreet(39.934, 116.455);
        assertEquals("京A00001", text("activity_street_textview_title"));
        final WebView web = (WebView) host.find("activity_street_webview");
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(app.getString(R.string.street_base_url)
                        + "/uri/v1/streetview?pano=10011501120802180635302&zoom=1&referer=Ixvino",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void webStreetViewWithoutAPanoShowsTheServiceMessage() {
        loggedIn();
        openStreet(40.5, 117.0);
        final WebView web = (WebView) host.find("activity_street_webview");
        waitUntil(() -> "该位置附近没有街景".equals(host.lastToast()));
        assertEquals(null, shadowOf(web).getLastLoadedUrl());
    }

    // ---- services, receivers, the map SDK's request helper ----

    @Test
    public void servicesAnswerThroughTheirInterfaces() throws Exception {
        Intent accountIntent = new Intent(app, AccountService.class);
        ServiceController<AccountService> account = Robolectric.buildService(AccountService.class, accountIntent).create();
        IAccountService accounts = IAccountService.Stub.asInterface(account.get().onBind(accountIntent));
        assertEquals(0, accounts.getMyNodeBeanList().size());

        Intent monitorIntent = new Intent(app, MonitorService.class);
        ServiceController<MonitorService> monitor = Robolectric.buildService(MonitorService.class, monitorIntent).create();
        IMonitorService monitoring = IMonitorService.Stub.asInterface(monitor.get().onBind(monitorIntent));
        assertEquals(0, monitoring.getTrackingReturnModel().Status);
        monitor.startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, monitoring.getTrackingReturnModel().Status);
        // unbinding stops the refresh loop
        monitor.unbind();
        assertEquals(0, monitoring.getTrackingReturnModel().Status);
    }

    @Test
    public void receiversAreRegistered() throws Exception {
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example"));
        boolean found = false;
        for (android.content.pm.ResolveInfo r : app.getPackageManager().queryBroadcastReceivers(added, 0)) {
            found |= r.activityInfo.name.equals(ApkInstallReceiver.class.getName());
        }
        assertTrue(found);
        assertNotNull(app.getPackageManager().getReceiverInfo(new ComponentName(app, MyJpushReceiver.class), 0));
    }

    @Test
    public void mapRequestHelperFetchesOverHttp() throws Exception {
        final String base = app.getString(R.string.street_base_url);
        byte[] body = ll.a(new lq() {
            @Override
            public String getURL() {
                return base + "/ws/streetview/v1/getpano?location=39.908,116.445";
            }
        });
        JsonObject pano = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(0, pano.get("status").getAsInt());
        assertEquals("10011501120802180635301", pano.getAsJsonObject("detail").get("id").getAsString());
        try {
            ll.a(new lq() {
                @Override
                public String getURL() {
                    return "";
                }
            });
            fail("an empty address was asked");
        } catch (jg e) {
            assertEquals("request url is empty", e.getMessage());
        }
    }

    // ---- helpers ----

    /** Logs in and picks the device in the device list, as a user does. */
    private void withDevice(String name) {
        loggedIn();
        host.tap("car_iv");
        host.tap(name);
        assertTop(HomeMainActivity.class);
        assertEquals(name, text("car_number"));
    }

    /** Starts a screen that nothing in the app starts, from the top activity. */
    private void open(Intent intent) {
        host.top().startActivity(intent);
        host.pump();
    }

    private void openStreet(double lat, double lon) {
        open(new Intent(host.top(), StreetActivity.class)
                .putExtra("Intent_Title", "京A00001")
                .putExtra("Intent_Data", new double[]{lat, lon}));
        assertTop(StreetActivity.class);
    }

    private void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            host.pump(200);
        }
    }
}
