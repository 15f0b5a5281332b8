package jobs;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.RalveTra.SharedPreferencesUtils;
import com.SolriVel.views.WheelView;
import com.SylaLia.GPSNaviActivity;
import com.SylaLia.HHistoryPage.HistoryActivity;
import com.SylaLia.HHistoryPage.HistoryListActivity;
import com.SylaLia.HHistoryPage.HistoryListMapActivity;
import com.SylaLia.PersonCenterActivity;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.meldatia.ixvino.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Track history of 京A00001 (868120000000001): today two trips of 150 and 40 points from 08:00 and
 * 11:00, one a minute, every tenth an LBS fix (19 of them); yesterday 60 points from 09:30.
 */
public class HistoryTest extends AppTest {

    /** Today's points without the LBS fixes, which the default settings leave out. */
    private static final int TODAY_GPS = 171;

    @Test
    public void replayDrawsAllPagesOfTheDayAndPlaysAtTheChosenSpeedToTheEnd() {
        openHistory("历史轨迹");
        host.tap("date_fllyt");
        host.tap("confirm_tv");

        // 171 points come in two pages of the server (100 + 71), all drawn as one line
        List<Polyline> lines = lines();
        assertEquals(1, lines.size());
        List<LatLng> track = lines.get(0).getPoints();
        assertEquals(TODAY_GPS, track.size());
        assertAt(track.get(0), marker("起点").getPosition());
        assertAt(track.get(TODAY_GPS - 1), marker("终点").getPosition());

        host.tap("speed_fllyt");
        host.tap("极快");
        host.tap("confirm_tv");
        assertTrue(((CheckBox) host.find("Play_CheckBox")).isChecked());
        host.waitFor(1100);
        // at 200 ms a point, points 0..5 have shown
        assertEquals(day(0) + " 08:05:00", text("History_Time"));
        assertEquals("京A00001", text("History_DeviceName"));

        host.waitFor(TODAY_GPS * 200);
        assertEquals("轨迹回放结束", text("dialog_tv"));
        assertFalse(((CheckBox) host.find("Play_CheckBox")).isChecked());
        // the last GPS fix of the second trip (11:39 is an LBS fix)
        assertEquals(day(0) + " 11:38:00", text("History_Time"));
    }

    @Test
    public void aNewRangeReplaysFromItsFirstPoint() {
        openHistory("历史轨迹");
        host.tap("date_fllyt");
        host.tap("confirm_tv");
        host.tap("Play_CheckBox");
        host.waitFor(2000);
        // the date button pauses the replay mid-way; yesterday's track then plays from its start
        host.tap("date_fllyt");
        host.tap("昨天");
        host.tap("confirm_tv");
        host.tap("Play_CheckBox");
        assertEquals(day(-1) + " 09:30:00", text("History_Time"));
    }

    @Test
    public void tappingAPointMarkerShowsThatPointsRecord() {
        loggedIn();
        SharedPreferencesUtils.saveDrawHistroyTrackType(RuntimeEnvironment.getApplication(), 1);
        selectDeviceAndOpen("历史轨迹");
        host.tap("date_fllyt");
        host.tap("confirm_tv");

        Marker third = null;
        for (Marker m : markers()) {
            if (m.getZIndex() == 3) third = m;
        }
        assertNotNull(third);
        TextureMapView map = mapView();
        float[] p = toScreen(map, third.getPosition());
        int iconHeight = third.getIcon().getBitmap(map.getContext()).getHeight();
        host.touch(map, p[0], p[1] - iconHeight / 2f);

        assertEquals(day(0) + " 08:03:00", text("History_Time"));
        assertEquals("速度：42.0km/h", text("History_Soeed"));
    }

    @Test
    public void historyListRowsFetchTheirAddressAndOpenTheirPoint() {
        openHistory("历史列表");
        host.tap("confirm_tv");

        RecyclerView list = (RecyclerView) host.find("recycler_view");
        assertEquals(TODAY_GPS, list.getAdapter().getItemCount());
        assertEquals(day(0) + " 08:00:00", text("tv_history_title"));
        assertEquals("定位类型: 卫星", text("tv_history_loc_type"));
        assertEquals("", text("tv_history_address"));

        host.tap("tv_history_address");
        assertEquals("北京市东城区天安门广场", text("tv_history_address"));

        host.tap("rl_history_bg");
        assertTop(HistoryListMapActivity.class);
        assertAt(new LatLng(39.9087, 116.3975), camera().target);
        assertAt(new LatLng(39.9087, 116.3975), markers().get(0).getPosition());

        host.tap("rightIv");
        assertEquals("暂时无法获取您的位置", host.lastToast());
        // the user allows the location in the system's prompt; the next fix comes
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        host.waitFor(11000);
        host.tap("rightIv");
        host.tap("高德地图");
        assertEquals("未安装高德地图", host.lastToast());
    }

    @Test
    public void anAddressAnsweredAfterAnotherDateIsChosenLeavesTheNewListAlone() {
        openHistory("历史列表");
        host.tap("confirm_tv");
        host.tap("rightIv");
        host.tap("昨天");
        // a slow server: today's first address is answered after yesterday is confirmed
        synchronized (server.store()) {
            host.find("tv_history_address").performClick();
            host.tap("confirm_tv");
        }
        host.pump();
        assertEquals(day(-1) + " 09:30:00", text("tv_history_title"));
        assertEquals("", text("tv_history_address"));
    }

    @Test
    public void gpsNaviShowsTheRoutesTwoEnds() {
        launch();
        host.tap("同意");
        LatLng car = new LatLng(39.9087, 116.3975);
        LatLng person = new LatLng(39.9042, 116.4074);
        // the intent that HistoryListMapActivity and the map screen build (nothing starts it)
        Intent intent = new Intent(host.top(), GPSNaviActivity.class);
        intent.putExtra("car", car);
        intent.putExtra("person", person);
        host.top().startActivity(intent);
        host.pump();

        assertTop(GPSNaviActivity.class);
        assertAt(car, marker("车辆位置").getPosition());
        assertAt(person, marker("我的位置").getPosition());
        TextureMapView map = mapView();
        for (LatLng end : new LatLng[]{car, person}) {
            float[] p = toScreen(map, end);
            assertTrue(p[0] >= 0 && p[0] <= map.getWidth() && p[1] >= 0 && p[1] <= map.getHeight());
        }
    }

    @Test
    public void trackSettingsAreSavedAndDrawTheNextTrack() {
        loggedIn();
        host.tap("confirm_tv");
        host.tap("personal_llyt");
        assertTop(PersonCenterActivity.class);
        host.tap("trajectory_settings_llyt");
        host.tap("点");
        host.tap("lbs_switch");
        host.tap("confirm_tv");
        assertEquals(1, SharedPreferencesUtils.getDrawHistroyTrackType(RuntimeEnvironment.getApplication()));
        assertTrue(SharedPreferencesUtils.getShowLBSCheck(RuntimeEnvironment.getApplication()));

        host.back();
        selectDeviceAndOpen("历史轨迹");
        host.tap("date_fllyt");
        host.tap("confirm_tv");
        // points only, with the LBS fixes: 190 points, the inner 188 as point markers
        assertTrue(lines().isEmpty());
        assertEquals(188 + 2, markers().size());
        assertAt(new LatLng(39.958, 116.39), marker("终点").getPosition());
    }

    @Test
    public void aRangeWithNoPointsSaysSoAndCannotBePlayed() {
        openHistory("历史轨迹");
        host.tap("date_fllyt");
        host.tap("前天");
        host.tap("confirm_tv");
        assertEquals("该时间段没有轨迹数据", text("dialog_tv"));
        assertTrue(markers().isEmpty());
        assertTrue(lines().isEmpty());

        host.back();
        host.tap("Play_CheckBox");
        assertFalse(((CheckBox) host.find("Play_CheckBox")).isChecked());
        assertEquals("该时间段没有轨迹数据", host.lastToast());
    }

    @Test
    public void aCustomRangeEndingBeforeItsStartIsRefusedAndAValidOneLoads() {
        openHistory("历史轨迹");
        host.tap("date_fllyt");
        host.tap("自定义");
        assertEquals(day(0) + " 00:00:00", text("TimeFrom_TextView"));
        int year = Calendar.getInstance().get(Calendar.YEAR);

        // end: a year back on the wheel
        host.tap("TimeTo_TextView");
        oneUp("wheel_year");
        host.tap("confirm_tv");
        assertTrue(text("TimeTo_TextView").startsWith((year - 1) + "-"));
        host.tap("confirm_tv");
        assertEquals("开始时间不能晚于结束时间", host.lastToast());
        assertTrue(host.find("Custom_RadioButton").isShown());
        assertTrue(lines().isEmpty());

        // start a year back, end now: yesterday's trip is where the track starts
        host.tap("TimeFrom_TextView");
        oneUp("wheel_year");
        host.tap("confirm_tv");
        host.tap("TimeTo_TextView");
        host.tap("confirm_tv");
        host.tap("confirm_tv");
        assertAt(new LatLng(39.865, 116.378), marker("起点").getPosition());
    }

    // ---- helpers ----

    /** Logs in, chooses 京A00001 in the device list and opens an item of the trajectory button. */
    private void openHistory(String item) {
        loggedIn();
        selectDeviceAndOpen(item);
    }

    private void selectDeviceAndOpen(String item) {
        if (host.windows().size() > 1) {
            host.tap("confirm_tv"); // the location prompt over the map
        }
        host.tap("car_iv");
        host.tap("京A00001");
        host.tap("trajectory_llyt");
        host.tap(item);
        assertTop(item.equals("历史轨迹") ? HistoryActivity.class : HistoryListActivity.class);
    }

    /** Taps the item above the middle of a wheel and lets it settle there. */
    private void oneUp(String wheelId) {
        WheelView wheel = (WheelView) host.find(wheelId);
        int before = wheel.getCurrentItem();
        host.touch(wheel, wheel.getWidth() / 2f, wheel.getHeight() / 2f - wheel.getHeight() / 5f);
        host.waitFor(500);
        assertEquals(before - 1, wheel.getCurrentItem());
    }

    private static void assertAt(LatLng expected, LatLng actual) {
        assertEquals(expected.toString(), actual.latitude, expected.latitude, 1e-9);
        assertEquals(expected.toString(), actual.longitude, expected.longitude, 1e-9);
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    private TextureMapView mapView() {
        return (TextureMapView) host.top().findViewById(R.id.bmapView);
    }

    private CameraPosition camera() {
        return mapView().getMap().getCameraPosition();
    }

    private List<Marker> markers() {
        return mapList("markers");
    }

    private List<Polyline> lines() {
        return mapList("polylines");
    }

    private Marker marker(String title) {
        for (Marker m : markers()) {
            if (title.equals(m.getTitle())) return m;
        }
        throw new AssertionError("no marker " + title);
    }

    /** Where the map view shows a position (Web Mercator about the camera, as it draws). */
    private static float[] toScreen(TextureMapView view, LatLng p) {
        CameraPosition c = view.getMap().getCameraPosition();
        double size = 256.0 * view.getResources().getDisplayMetrics().density * Math.pow(2.0, c.zoom);
        double x = mercX(p.longitude, size) - mercX(c.target.longitude, size);
        double y = mercY(p.latitude, size) - mercY(c.target.latitude, size);
        return new float[]{(float) (view.getWidth() / 2.0 + x), (float) (view.getHeight() / 2.0 + y)};
    }

    private static double mercX(double lon, double size) {
        return (lon + 180.0) / 360.0 * size;
    }

    private static double mercY(double lat, double size) {
        double s = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * size;
    }
}
