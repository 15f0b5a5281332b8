package jobs;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.SylaLia.AddCarToGroupActivity;
import com.SylaLia.AddDeviceActivity;
import com.SylaLia.CheckImeiActivity;
import com.SylaLia.CommandListActivity;
import com.SylaLia.DeviceDetailsActivity;
import com.SylaLia.DeviceListHostActivity;
import com.SylaLia.Form.AlarmActivity;
import com.SylaLia.Form.CmdActivity;
import com.SylaLia.Form.MileageActivity;
import com.SylaLia.Form.ParkingActivity;
import com.SylaLia.GroupCarsActivity;
import com.SylaLia.HMainPage.HomeMainActivity;
import com.SylaLia.HomeActivity;
import com.SylaLia.PacketActivity;
import com.SylaLia.PersonCenterActivity;
import com.SylaLia.QRCodeActivity;
import com.meldatia.ixvino.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dashboard, the device list, groups, adding a device and the device's details. */
public class DevicesTest extends AppTest {

    private void loggedInAndDeclined() {
        loggedIn();
        host.tap("取消");
    }

    /** The page of the device list's tab whose fragment has the status ("" all, "1", "0", "-1"). */
    private View page(String status) {
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (status.equals(f.getArguments().getString("deviceStatus"))) return f.getView();
        }
        throw new IllegalStateException("no page " + status);
    }

    private ListView list(String status) {
        return (ListView) page(status).findViewById(android.R.id.list);
    }

    /** The device names of a page's rows, as scrolling down the list shows them. */
    private List<String> rows(String status) {
        ListView list = list(status);
        ListAdapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            names.add(((TextView) row.findViewById(R.id.deviceName)).getText().toString());
        }
        return names;
    }

    private void tapRow(String status, String name) {
        ListView list = list(status);
        int position = rows(status).indexOf(name) + list.getHeaderViewsCount();
        list.setSelection(position);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        host.pump();
    }

    /** Types the key into the search box of the page on the screen and presses the keyboard's search key. */
    private void search(String key) {
        host.type("Devicelisthost_SearchEditText", key);
        host.enter("Devicelisthost_SearchEditText");
    }

    @Test
    public void dashboardCountsAndItsTiles() {
        loggedInAndDeclined();
        host.tap("home_llyt");
        assertTop(HomeActivity.class);
        assertEquals("20", text("activity_homepage_textview_total_all"));
        assertEquals("12", text("activity_homepage_textview_total_online"));
        assertEquals("7", text("activity_homepage_textview_total_offline"));
        assertEquals("1", text("activity_homepage_textview_total_valid"));
        assertEquals("1", text("activity_homepage_textview_remind_park"));
        assertEquals("1", text("activity_homepage_textview_remind_uninstall"));
        assertEquals("1", text("activity_homepage_textview_remind_electric_not"));
        assertEquals("1", text("activity_homepage_textview_remind_pen_in"));
        assertEquals("1", text("activity_homepage_textview_remind_pen_out"));
        assertEquals("0", text("activity_homepage_textview_remind_sunshine"));
        assertEquals("0", text("activity_homepage_textview_remind_offline"));
        assertEquals("1", text("activity_homepage_textview_remind_poweroff"));

        // no device chosen yet: the report tiles only say so
        host.tap("activity_homepage_layout_form_mileage");
        assertEquals("请先选择设备", host.lastToast());
        assertTop(HomeActivity.class);
        host.tap("activity_homepage_layout_vehicle_invalid");
        assertEquals("未激活", host.lastToast());

        // each counter opens its tab of the device list
        String[][] counters = {{"activity_homepage_layout_vehicle_online", "在线", "12"},
                {"activity_homepage_layout_vehicle_offline", "离线", "7"},
                {"activity_homepage_layout_vehicle_all", "全部", "20"}};
        for (String[] c : counters) {
            host.tap(c[0]);
            assertTop(DeviceListHostActivity.class);
            assertTrue(c[1], host.find(c[1]).isSelected());
            assertEquals("演示车队(" + c[2] + ")", text("devlist_title"));
            if (!c[1].equals("全部")) {
                host.back();
                assertTop(HomeActivity.class);
            }
        }
        // choosing a device there leads back to the map
        tapRow("", "京B00007");
        assertTop(HomeMainActivity.class);
        assertEquals("京B00007", text("car_number"));

        host.tap("home_llyt");
        Object[][] tiles = {{"activity_homepage_layout_form_mileage", MileageActivity.class},
                {"activity_homepage_layout_form_park", ParkingActivity.class},
                {"activity_homepage_layout_form_alarm", AlarmActivity.class},
                {"activity_homepage_layout_form_cmd", CmdActivity.class}};
        for (Object[] t : tiles) {
            host.tap((String) t[0]);
            assertTop((Class) t[1]);
            assertEquals("京B00007", text("activity_searchform_textview_plateno"));
            host.back();
            assertTop(HomeActivity.class);
        }
        // the dashboard's own bottom bar
        host.tap("command_llyt");
        assertTop(CommandListActivity.class);
        host.back();
        host.tap("personal_llyt");
        assertTop(PersonCenterActivity.class);
        host.back();
        host.tap("home_llyt");
        assertTop(HomeMainActivity.class);
    }

    @Test
    public void dashboardOfAGroupGoneFromTheServerSaysSo() {
        loggedInAndDeclined();
        synchronized (server.store()) {
            server.store().data().getAsJsonArray("groups").remove(0);
        }
        host.tap("home_llyt");
        assertTop(HomeActivity.class);
        assertEquals("获取错误", host.lastToast());
        // the connection still answers
        host.back();
        host.tap("car_iv");
        assertEquals("演示车队(20)", text("devlist_title"));
    }

    @Test
    public void theFourTabsAndTheRemovedDevice() {
        loggedInAndDeclined();
        host.tap("car_iv");
        assertEquals("演示车队(20)", text("devlist_title"));
        assertEquals(15, rows("").size());
        host.tap("在线");
        assertEquals(Arrays.asList("京A00001", "京A00002", "京B00007", "京B00008", "京B00010", "京B00011",
                "京B00013", "京B00014", "京B00016", "京B00017", "京B00019", "京B00020"), rows("1"));
        host.tap("离线");
        assertEquals(Arrays.asList("京A00003", "京A00005", "京B00006", "京B00009", "京B00012", "京B00015",
                "京B00018"), rows("0"));
        host.tap("休眠");
        assertEquals(Arrays.asList("京A00004"), rows("-1"));

        // a removed device only says so
        host.tap("离线");
        tapRow("0", "京A00005");
        assertEquals("当前设备未激活", host.lastToast());
        assertTop(DeviceListHostActivity.class);
        // a device chosen is the one the other screens show
        tapRow("0", "京B00009");
        assertTop(HomeMainActivity.class);
        assertEquals("京B00009", text("car_number"));
        assertEquals("离线", text("Tracking_Status"));
        host.tap("car_number");
        assertEquals("868120000000009", text("device_imei_tv"));
    }

    @Test
    public void pullToRefreshAndTheNextPages() {
        loggedInAndDeclined();
        host.tap("car_iv");
        View pull = page("").findViewById(R.id.pull_refresh_list);
        assertEquals(15, rows("").size());
        host.pull(pull, false);
        List<String> all = rows("");
        assertEquals(20, all.size());
        assertEquals("京B00016", all.get(15));
        assertEquals("京B00020", all.get(19));
        // the last page adds nothing
        host.pull(pull, false);
        assertEquals(all, rows(""));
        // pulling down starts again from the first page
        host.pull(pull, true);
        assertEquals(all.subList(0, 15), rows(""));
        assertEquals("演示车队(20)", text("devlist_title"));
    }

    @Test
    public void searchByKeyWithItsHistory() {
        loggedInAndDeclined();
        host.tap("car_iv");
        // a tab's search finds its own devices
        host.tap("在线");
        search("京B");
        assertEquals(Arrays.asList("京B00007", "京B00008", "京B00010", "京B00011", "京B00013", "京B00014",
                "京B00016", "京B00017", "京B00019", "京B00020"), rows("1"));
        assertEquals("演示车队(10)", text("devlist_title"));
        host.tap("全部");
        search("868120000000003");
        assertEquals(Arrays.asList("京A00003"), rows(""));
        // nothing found: an empty list
        search("沪C");
        assertEquals(0, rows("").size());
        assertEquals("演示车队(0)", text("devlist_title"));
        // pulling down drops the key
        host.pull(page("").findViewById(R.id.pull_refresh_list), true);
        assertEquals(15, rows("").size());

        // the history is saved with the list and shown again when the search box is entered
        host.back();
        assertTop(HomeMainActivity.class);
        host.tap("car_iv");
        EditText box = (EditText) page("").findViewById(R.id.Devicelisthost_SearchEditText);
        box.requestFocus();
        host.pump();
        ListView history = (ListView) page("").findViewById(R.id.lv_record_list);
        assertEquals(View.VISIBLE, history.getVisibility());
        List<String> records = new ArrayList<>();
        for (int i = 0; i < history.getCount(); i++) records.add(String.valueOf(history.getItemAtPosition(i)));
        assertEquals(Arrays.asList("沪C", "868120000000003", "京B"), records);
        history.performItemClick(history.getAdapter().getView(2, null, history), 2, 0);
        host.pump();
        assertEquals("京B", box.getText().toString());
        assertEquals(View.GONE, history.getVisibility());
    }

    @Test
    public void switchingTheGroupSwitchesTheList() {
        loggedInAndDeclined();
        host.tap("car_iv");
        host.tap("title_llyt");
        assertTop(PacketActivity.class);
        assertEquals("当前账户：演示车队", text("title"));
        host.tap("演示车队");
        View group = (View) host.find("一分队").getParent();
        group.findViewById(R.id.buttonsContainer).performClick();
        host.pump();
        assertTop(DeviceListHostActivity.class);
        assertEquals("一分队(9)", text("devlist_title"));
        assertEquals(Arrays.asList("京A00001", "京A00002", "京B00007", "京B00009", "京B00011", "京B00013",
                "京B00015", "京B00017", "京B00019"), rows(""));
    }

    @Test
    public void addingADevice() {
        loggedInAndDeclined();
        host.tap("car_iv");
        host.tap("rightIv");
        assertTop(AddDeviceActivity.class);
        host.tap("add");
        assertEquals("请输入IMEI号", host.lastToast());
        // a device of another account, and one that does not exist, are refused
        for (String imei : new String[]{"868120000000001", "868120000009999"}) {
            host.type("imei_et", imei);
            host.tap("add");
            assertEquals("添加设备失败", host.lastToast());
            assertTop(AddDeviceActivity.class);
        }
        host.type("imei_et", "868120000000100");
        host.tap("add");
        assertEquals("添加设备成功", host.lastToast());
        assertTop(DeviceListHostActivity.class);
        host.pull(page("").findViewById(R.id.pull_refresh_list), true);
        assertEquals("演示车队(21)", text("devlist_title"));

        // the scan: the camera is allowed, and the code read comes back into the field
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        host.tap("rightIv");
        host.tap("sq_iv");
        assertTop(QRCodeActivity.class);
        host.type("qr_code_et", "868120000000101");
        host.tap("qr_code_ok");
        assertTop(AddDeviceActivity.class);
        assertEquals("868120000000101", text("imei_et"));
        host.tap("add");
        assertEquals("添加设备成功", host.lastToast());
        host.back();
        host.tap("home_llyt");
        assertEquals("22", text("activity_homepage_textview_total_all"));
    }

    @Test
    public void renamingTheDevice() {
        loggedInAndDeclined();
        host.tap("car_iv");
        host.tap("京A00002");
        host.tap("car_number");
        assertTop(DeviceDetailsActivity.class);
        assertEquals("V2(有线)", text("device_model_tv"));
        host.tap("account_allyt");
        host.type("京A00002", "   ");
        host.tap("确定");
        host.tap("confirm_bt");
        // the server takes no blank name
        assertEquals("网络错误，请稍后重试", host.lastToast());
        host.tap("account_allyt");
        host.type("京A00002", "送货车");
        host.tap("确定");
        host.tap("confirm_bt");
        assertEquals("保存成功", host.lastToast());
        host.back();
        assertTop(HomeMainActivity.class);
        assertEquals("送货车", text("car_number"));
        assertEquals("送货车", text("Tracking_DeviceName"));
        host.tap("car_iv");
        assertEquals("送货车", rows("").get(1));
    }

    @Test
    public void carNumberRowAndAddingACar() {
        loggedInAndDeclined();
        host.tap("car_iv");
        host.tap("京A00001");
        host.tap("car_number");
        host.tap("车牌号");
        assertTop(GroupCarsActivity.class);
        host.back(); // the loading dialog, cancelled
        host.tap("rightIv");
        assertTop(AddCarToGroupActivity.class);
        host.tap("添加");
        assertEquals("请输入车牌号", host.lastToast());
        host.type("etCarNo", "京C12345");
        host.tap("添加");
        assertEquals("请输入车主姓名", host.lastToast());
        host.back();
        assertTop(GroupCarsActivity.class);
        assertFalse(shown("正在加载…"));
    }

    @Test
    public void checkImeiFromAnIntent() {
        loggedInAndDeclined();
        host.launch(CheckImeiActivity.class);
        assertTop(CheckImeiActivity.class);
        host.tap("next");
        assertEquals("请输入IMEI号", host.lastToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        host.tap("sq_iv");
        host.type("qr_code_et", "868120000000101");
        host.tap("qr_code_ok");
        assertTop(CheckImeiActivity.class);
        assertEquals("868120000000101", text("imei_et"));
        host.tap("next");
        host.find("正在校验…");
    }
}
