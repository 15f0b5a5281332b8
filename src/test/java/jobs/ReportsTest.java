package jobs;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.SylaLia.ExcdeptionListActivity;
import com.SylaLia.Form.AlarmActivity;
import com.SylaLia.Form.CmdActivity;
import com.SylaLia.Form.MileageActivity;
import com.SylaLia.Form.ParkingActivity;
import com.SylaLia.HMainPage.HomeMainActivity;
import com.SylaLia.HomeActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvino.utils.HGUtils;
import com.meldatia.ixvino.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The four reports of the dashboard, the alarm messages, their type filter and delete (issue 7). */
public class ReportsTest extends AppTest {

    /** Logs in and picks the device in the device list, back on the map. */
    private void withDevice(String name) {
        loggedIn();
        host.back(); // the location permission question
        host.tap("car_iv");
        host.tap(name);
        assertTop(HomeMainActivity.class);
        assertEquals(name, text("car_number"));
    }

    /** The dashboard's report tile. */
    private void report(String tile) {
        host.tap("home_llyt");
        assertTop(HomeActivity.class);
        host.tap(tile);
    }

    /** The given text of every row of the report's list, as each row shows it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<String> reportRows(int id) {
        RecyclerView list = (RecyclerView) host.find("activity_searchform_recyclerview_msg");
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
        return rows;
    }

    private boolean reportEmptyShown() {
        return host.top().findViewById(R.id.layout_emptydata_layout_parent).getVisibility() == View.VISIBLE;
    }

    private static String day(int offset, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(pattern, Locale.US).format(c.getTime());
    }

    /** The alarm-message page: 1 this device, 2 all devices. */
    private View page(int alarmType) {
        for (Fragment f : ((ExcdeptionListActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("alarmType") == alarmType) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + alarmType);
    }

    private PullToRefreshListView pageList(int alarmType) {
        return (PullToRefreshListView) page(alarmType).findViewById(R.id.newpull_refresh_list);
    }

    /** The given text of every row of the page's list, as each row shows it. */
    private List<String> pageRows(int alarmType, int id) {
        ListView list = pageList(alarmType).getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(((TextView) adapter.getView(i, null, list).findViewById(id)).getText().toString());
        }
        return rows;
    }

    /** The page's empty message, or null while the page shows its list. */
    private String pageEmptyMessage(int alarmType) {
        View empty = page(alarmType).findViewById(R.id.content_empty_llyt);
        if (empty.getVisibility() != View.VISIBLE) return null;
        return ((TextView) page(alarmType).findViewById(R.id.content_empty_tv)).getText().toString();
    }

    // ---- one test a job ----

    @Test
    public void commandReportListsTheSentCommandsAndPullingRefreshesIt() {
        withDevice("京A00001");
        report("activity_homepage_layout_form_cmd");
        assertTop(CmdActivity.class);
        assertEquals("京A00001", text("activity_searchform_textview_plateno"));
        assertEquals(Arrays.asList("demo"), reportRows(R.id.item_formmileage_textview_handler));
        assertTrue(reportRows(R.id.item_formmileage_textview_send_content).get(0).contains("BP74"));

        // a command reaches the device meanwhile (from another phone of the account)
        String sid = HGUtils.getCurLoginSid();
        server.answer("{\"cmd\":\"5F\",\"sid\":\"" + sid + "\",\"data\":{\"Sid\":\"" + sid
                + "\",\"sChar\":\"868120000000001\",\"cmd_key\":\"BP74\",\"Speed\":\"80\"}}");
        host.pull("activity_searchform_refresh", true);
        List<String> sent = reportRows(R.id.item_formmileage_textview_send_content);
        assertEquals(2, sent.size());
        assertTrue(sent.get(1).contains("\"Speed\":\"80\""));
        assertEquals("已发送", reportRows(R.id.item_formmileage_textview_response_status).get(1));
    }

    @Test
    public void mileageReportAsksEachTabsRange() {
        withDevice("京A00001");
        report("activity_homepage_layout_form_mileage");
        assertTop(MileageActivity.class);
        assertEquals(Arrays.asList(day(0, "yyyy-MM-dd")), reportRows(R.id.item_formmileage_textview_name));
        assertTrue(reportRows(R.id.item_formmileage_textview_content).get(0).endsWith("公里"));

        host.tap("近3天");
        assertEquals(Arrays.asList(day(-1, "yyyy-MM-dd"), day(0, "yyyy-MM-dd")),
                reportRows(R.id.item_formmileage_textview_name));
        host.tap("今天");
        assertEquals(1, reportRows(R.id.item_formmileage_textview_name).size());
    }

    @Test
    public void parkingReportListsTodaysStopsAndARowFetchesItsAddress() {
        withDevice("京A00001");
        report("activity_homepage_layout_form_park");
        assertTop(ParkingActivity.class);
        List<String> starts = reportRows(R.id.item_formparking_textview_start);
        assertTrue(starts.size() >= 3);
        assertEquals("起始时间:" + day(0, "yyyy-MM-dd") + " 08:00:00", starts.get(0));
        assertEquals("停车时长:31分", reportRows(R.id.item_formparking_textview_name).get(1));

        TextView address = (TextView) host.find("item_formparking_textview_address");
        assertEquals("", address.getText().toString());
        host.tap("item_formparking_textview_address");
        assertEquals("北京市东城区天安门广场", reportRows(R.id.item_formparking_textview_address).get(0));
        assertEquals("", reportRows(R.id.item_formparking_textview_address).get(1));

        answerAfterTab(R.id.item_formparking_textview_address);
        assertTrue(reportRows(R.id.item_formparking_textview_start).size() > starts.size());
    }

    @Test
    public void alarmReportListsTheAlarmsAndARowFetchesItsAddress() {
        com.google.gson.JsonObject inOut = new com.google.gson.JsonObject();
        inOut.addProperty("day", 0);
        inOut.addProperty("time", "09:20:00");
        inOut.addProperty("type", "43");
        device("868120000000001").getAsJsonArray("alarms").add(inOut);
        withDevice("京A00001");
        report("activity_homepage_layout_form_alarm");
        assertTop(AlarmActivity.class);
        assertEquals(Arrays.asList("事件:进围栏报警", "事件:强拆报警", "事件:进出围栏报警"), reportRows(R.id.item_formalarm_textview_name));
        assertEquals("时间:" + day(0, "yyyy-MM-dd") + " 08:30:00", reportRows(R.id.item_formalarm_textview_date).get(0));

        host.tap("item_formalarm_textview_address");
        assertTrue(reportRows(R.id.item_formalarm_textview_address).get(0).startsWith("北京市东城区王府井大街"));
        assertFalse(((TextView) host.find("item_formalarm_textview_address")).isEnabled());

        answerAfterTab(R.id.item_formalarm_textview_address);
        assertEquals("事件:断电报警", reportRows(R.id.item_formalarm_textview_name).get(2));
    }

    /** A slow server: the second row's address is answered after the next tab (近3天) is chosen. */
    private void answerAfterTab(int addressId) {
        RecyclerView list = (RecyclerView) host.find("activity_searchform_recyclerview_msg");
        synchronized (server.store()) {
            list.getChildAt(1).findViewById(addressId).performClick();
            host.tap("近3天");
        }
        host.pump();
    }

    @Test
    public void alarmMessagesShowThisDeviceAndAllDevices() {
        withDevice("京A00001");
        host.tap("alarm_message");
        assertTop(ExcdeptionListActivity.class);
        assertEquals(Arrays.asList("强拆报警", "进围栏报警", "断电报警"), pageRows(1, R.id.excdeption_item_type_tv));
        assertEquals(Arrays.asList("868120000000001", "868120000000001", "868120000000001"),
                pageRows(1, R.id.excdeption_item_devicename_tv));
        assertEquals(day(0, "yyyy-MM-dd") + " 09:10:00", pageRows(1, R.id.excdeption_item_time_tv).get(0));

        host.tap("所有设备");
        List<String> devices = pageRows(2, R.id.excdeption_item_devicename_tv);
        assertEquals(30, devices.size());
        assertTrue(devices.containsAll(Arrays.asList("868120000000002", "868120000000004")));
        assertEquals("出围栏报警", pageRows(2, R.id.excdeption_item_type_tv).get(2));
    }

    @Test
    public void alarmTypeFilterHidesTheChosenTypeAndKeepsTheChoice() {
        withDevice("京A00001");
        host.tap("alarm_message");
        host.tap("rightIv");
        host.find("选择不显示的报警类型");
        assertEquals("紧急报警", text("exceptiontype_name_tv"));
        CheckBox box = checkBoxOf("进围栏报警");
        assertFalse(box.isChecked());
        box.performClick();
        host.tap("confirm_tv");
        assertEquals(Arrays.asList("强拆报警", "断电报警"), pageRows(1, R.id.excdeption_item_type_tv));
        assertFalse(pageRows(2, R.id.excdeption_item_type_tv).contains("进围栏报警"));

        // the next visit shows the saved choice and keeps the type out
        host.back();
        host.tap("alarm_message");
        assertEquals(Arrays.asList("强拆报警", "断电报警"), pageRows(1, R.id.excdeption_item_type_tv));
        host.tap("rightIv");
        assertTrue(checkBoxOf("进围栏报警").isChecked());
        checkBoxOf("进围栏报警").performClick();
        host.tap("confirm_tv");
        assertEquals(3, pageRows(1, R.id.excdeption_item_type_tv).size());
    }

    private CheckBox checkBoxOf(String typeName) {
        View row = (View) host.find(typeName).getParent();
        return (CheckBox) row.findViewById(R.id.exceptiontype_checkbox);
    }

    @Test
    public void deleteClearsTheShownPageOnly() {
        withDevice("京A00001");
        host.tap("alarm_message");
        host.tap("所有设备");
        host.tap("deleteIv");
        assertEquals("没有报警消息", pageEmptyMessage(2));
        assertEquals(0, pageRows(2, R.id.excdeption_item_type_tv).size());
        assertEquals(null, pageEmptyMessage(1));
        assertEquals(3, pageRows(1, R.id.excdeption_item_type_tv).size());
    }

    // ---- the paths they rest on ----

    @Test
    public void anEmptyRangeShowsTheEmptyView() {
        withDevice("京A00002"); // its track and alarm are yesterday's
        report("activity_homepage_layout_form_alarm");
        assertTrue(reportEmptyShown());
        assertEquals(0, reportRows(R.id.item_formalarm_textview_name).size());
        host.tap("近3天");
        assertFalse(reportEmptyShown());
        assertEquals(Arrays.asList("事件:低电报警"), reportRows(R.id.item_formalarm_textview_name));
        host.back();
        host.tap("activity_homepage_layout_form_mileage");
        assertTrue(reportEmptyShown());
        host.back();
        host.back();

        // and a device without alarms has an empty message page
        host.tap("car_iv");
        host.tap("京A00003");
        host.tap("alarm_message");
        assertEquals("没有报警消息", pageEmptyMessage(1));
    }

    @Test
    public void pullingUpLoadsTheNextPageAndPullingDownTheFirstAgain() {
        withDevice("京A00001");
        host.tap("alarm_message");
        host.tap("所有设备");
        assertEquals(30, pageRows(2, R.id.excdeption_item_time_tv).size());
        host.pull("newpull_refresh_list", false);
        List<String> times = pageRows(2, R.id.excdeption_item_time_tv);
        assertEquals(35, times.size());
        assertEquals(day(-12, "yyyy-MM-dd") + " 08:15:00", times.get(34));
        assertEquals("868120000000006", pageRows(2, R.id.excdeption_item_devicename_tv).get(34));
        host.pull("newpull_refresh_list", true);
        assertEquals(30, pageRows(2, R.id.excdeption_item_time_tv).size());
    }
}
