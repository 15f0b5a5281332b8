package jobs;

import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.SylaLia.CommandListActivity;
import com.SylaLia.HMainPage.HomeMainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldatia.ixvino.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CommandsTest extends AppTest {

    static final String V1 = "868120000000001";
    static final String V2 = "868120000000002";
    static final String V3 = "868120000000004";

    /** Logs in and selects the device through the device list, as a user does. */
    private void select(String deviceName) {
        loggedIn();
        host.tap("car_iv");
        host.tap(deviceName);
    }

    /** Opens the command list from the bottom bar and the view of the named command. */
    private void open(String command) {
        host.tap("command_llyt");
        assertTop(CommandListActivity.class);
        row(command);
    }

    /** Scrolls the command list to the row and taps it. */
    private void row(String command) {
        host.scrollTo(command);
        host.tap(command);
    }

    /** Taps the view and waits for the toast that the server's answer brings; its text. */
    private String send(String target) {
        int before = ShadowToast.shownToastCount();
        host.tap(target);
        for (int i = 0; i < 50 && ShadowToast.shownToastCount() == before; i++) {
            host.pump(100);
        }
        return host.lastToast();
    }

    /** The commands that the server kept for the device, oldest first (its command report, cmd 92). */
    private JsonArray kept(String imei) {
        String reply = server.answer("{\"cmd\":\"92\",\"data\":{\"imei\":\"" + imei + "\"}}");
        return new JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("cmds");
    }

    private JsonObject lastKept(String imei) {
        JsonArray cmds = kept(imei);
        String data = cmds.get(cmds.size() - 1).getAsJsonObject().get("cmd_data").getAsString();
        return new JsonParser().parse(data).getAsJsonObject();
    }

    @Test
    public void commandListShowsTheDevicesCommandsAndSwapsTheirViews() {
        loggedIn();
        int toasts = ShadowToast.shownToastCount();
        host.tap("command_llyt");
        assertTop(HomeMainActivity.class);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("请先选择设备", host.lastToast());

        host.tap("car_iv");
        host.tap("京A00001");
        host.tap("command_llyt");
        assertTop(CommandListActivity.class);
        ListView list = (ListView) host.find("command_lv");
        assertEquals(29, list.getCount());
        assertEquals("SOS号码", ((TextView) list.getChildAt(0).findViewById(R.id.command_tv)).getText().toString());
        assertTrue(shown("sos1"));

        row("恢复油电");
        assertEquals("恢复油恢复电", text("tv_oil_title"));
        assertFalse(shown("sos1"));
    }

    @Test
    public void switchNumberAndPhoneViewsSendTheUsersValues() {
        select("京A00001");
        open("开机短信报警");
        host.tap("关闭");
        assertEquals("设置成功", send("save"));
        assertEquals("0", lastKept(V1).get("Flag").getAsString());

        row("超速报警");
        host.type("time", "30");
        host.type("speed", "120");
        assertEquals("设置成功", send("save"));
        JsonObject speed = lastKept(V1);
        assertEquals("5F", speed.get("cmd").getAsString());
        assertEquals("30", speed.get("MCount").getAsString());
        assertEquals("120", speed.get("Speed").getAsString());

        row("设置主控号码");
        host.type("et", "13800138000");
        assertEquals("设置成功", send("save"));
        assertEquals("13800138000", lastKept(V1).get("phoneNumber1").getAsString());
    }

    @Test
    public void wakeTimeAndIntervalAreSentByThePowerMode() {
        select("京A00004");
        open("电源开关");
        host.tap("alarmSave");
        assertEquals("请选择唤醒时间", host.lastToast());

        host.tap("powerValueTv1");
        TimePicker picker = (TimePicker) host.find("timePicker");
        picker.setHour(7);
        picker.setMinute(30);
        host.tap("button1");
        assertEquals("07:30", text("powerValueTv1"));
        host.tap("2小时");
        assertEquals("设置成功", send("alarmSave"));
        JsonObject sent = lastKept(V3);
        assertEquals("MODE_2", sent.get("cmd_key").getAsString());
        assertEquals("0730", sent.get("time").getAsString());
        assertEquals(2, sent.get("period").getAsInt());
    }

    @Test
    public void pickersHandTheirChoiceToTheirView() {
        select("京A00002");
        open("运动状态回传模式");
        host.tap("pickerValueTv");
        ((NumberPicker) host.find("cmdBP07NumPicker")).setValue(1);
        host.tap("cmdBP07_confirm_tv");
        assertEquals("1小时", text("pickerValueTv"));
        send("pickerSave");
        assertEquals("3600", lastKept(V2).get("ModeValue").getAsString());

        row("定时领航回传模式");
        host.tap("pickerValueTv");
        ((NumberPicker) host.find("cmdNumPicker")).setValue(3);
        host.tap("cmd_confirm_tv");
        assertEquals("1分钟", text("pickerValueTv"));
        send("pickerSave");
        assertEquals("60", lastKept(V2).get("ModeValue").getAsString());

        row("绑车模式");
        send("pickerSave");
        assertEquals("000000", lastKept(V2).get("ModeValue").getAsString());
        host.tap("pickerValueTv");
        TimePicker picker = (TimePicker) host.find("timePicker");
        picker.setHour(6);
        picker.setMinute(5);
        host.tap("button1");
        assertEquals("0605", text("pickerValueTv"));
        send("pickerSave");
        assertEquals("060559", lastKept(V2).get("ModeValue").getAsString());
    }

    @Test
    public void maxSpeedSendsTheSpeedAndItsDuration() {
        select("京A00002");
        open("最高速度");
        host.type("domain", "120");
        host.type("port", "30");
        assertEquals("设置成功", send("save"));
        JsonObject sent = lastKept(V2);
        assertEquals("120", sent.get("MaxSpeed").getAsString());
        assertEquals("30", sent.get("MCount").getAsString());
    }

    @Test
    public void lockAndUnlockSendWhatTheirTitlesName() {
        select("京A00002");
        open("锁车");
        assertEquals("断油断电", text("tv_oil_title"));
        assertEquals("设置成功", send("save"));
        JsonObject lock = lastKept(V2);
        assertEquals("5E", lock.get("cmd").getAsString());
        assertEquals("1", lock.get("Type").getAsString());

        row("解锁");
        assertEquals("恢复油恢复电", text("tv_oil_title"));
        assertEquals("设置成功", send("save"));
        assertEquals("0", lastKept(V2).get("Type").getAsString());
    }

    @Test
    public void emptyAndOutOfRangeValuesShowTheViewsMessageAndSendNothing() {
        select("京A00001");
        int before = kept(V1).size();
        open("SOS号码");
        host.tap("save");
        assertEquals("内容不能为空", host.lastToast());

        row("心跳包上传频率");
        host.type("et", "100");
        host.tap("save");
        assertEquals("请输入120到300之间的秒数", host.lastToast());

        row("静止超时报警");
        host.type("et", "150");
        host.tap("save");
        assertEquals("请输入正确的速度", host.lastToast());
        assertEquals(before, kept(V1).size());
    }

    @Test
    public void refusedNumberShowsTheServersAnswer() {
        select("京A00001");
        int before = kept(V1).size();
        open("SOS号码");
        host.type("sos1", "138-0013-8000");
        assertEquals("号码格式错误", send("save"));
        assertEquals(before, kept(V1).size());
    }
}
