package jobs;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.RalveTra.SharedPreferencesUtils;
import com.SolriVel.views.WheelView;
import com.SylaLia.AboutActivity;
import com.SylaLia.AccountActivity;
import com.SylaLia.ChangePasswordActivity;
import com.SylaLia.DeviceDetailsActivity;
import com.SylaLia.FeedbackActivity;
import com.SylaLia.FindPwdActivity;
import com.SylaLia.HMainPage.HomeMainActivity;
import com.SylaLia.LoginActivity;
import com.SylaLia.PersonCenterActivity;
import com.SylaLia.PersonSettingsActivity;
import com.SylaLia.PrivacyActivity;
import com.SylaLia.RegisterActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvino.utils.HGUtils;
import com.meldatia.ixvino.BuildConfig;
import com.meldatia.ixvino.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private boolean checked(String target) {
        return ((CompoundButton) host.find(target)).isChecked();
    }

    /** The check box of a CheckboxLinearlayout row. */
    private boolean ticked(String row) {
        return ((CompoundButton) host.find(row).findViewById(com.meldatia.ixvino.R.id.checkbox_llyt_chk)).isChecked();
    }

    private void login(String name, String password) {
        host.type("Login_EMail", name);
        host.type("Login_Password", password);
        host.tap("Login_LoginBtn");
    }

    private void personCentre() {
        host.tap("personal_llyt");
        assertTop(PersonCenterActivity.class);
    }

    @Test
    public void registeredUserCanLogIn() {
        launch();
        host.tap("同意");
        host.tap("register_Bt");
        assertTop(RegisterActivity.class);
        host.type("phone_number_et", "新车队");
        host.type("check_code_et", "868120000000100");
        host.type("Register_Password", "newuser");
        host.type("Register_ConfirmPassword", "pw1");
        host.tap("Register_RegisterBtn");
        assertEquals("注册成功", host.lastToast());
        assertTop(LoginActivity.class);
        assertEquals("newuser", text("Login_EMail"));
        assertEquals("pw1", text("Login_Password"));
        host.tap("Login_LoginBtn");
        assertTop(HomeMainActivity.class);
    }

    @Test
    public void registerRefusesEmptyFieldsAndATakenName() {
        launch();
        host.tap("同意");
        host.tap("register_Bt");
        host.tap("Register_RegisterBtn");
        assertEquals("请输入组名", host.lastToast());
        host.type("phone_number_et", "车队");
        host.tap("Register_RegisterBtn");
        assertEquals("请输入设备号", host.lastToast());
        host.type("check_code_et", "868120000000101");
        host.tap("Register_RegisterBtn");
        assertEquals("请输入用户名", host.lastToast());
        host.type("Register_Password", "demo");
        host.tap("Register_RegisterBtn");
        assertEquals("请输入用户密码", host.lastToast());

        host.type("Register_ConfirmPassword", "pw");
        host.tap("Register_RegisterBtn");
        assertEquals("注册失败!", host.lastToast());
        assertTop(RegisterActivity.class);
        // the stand-in kept demo's password and left the device unbound
        assertEquals("123456", users("demo").get("Pwd").getAsString());
        assertEquals(0, device("868120000000101").get("group_id").getAsInt());
    }

    @Test
    public void changedPasswordIsTheOnlyOneThatLogsIn() {
        loggedIn();
        personCentre();
        host.tap("changepwd_llyt");
        assertTop(ChangePasswordActivity.class);
        host.type("OldPassword_EditText", "123456");
        host.type("NewPassword_EditText", "abcdef");
        host.type("ConfirmPassword_EditText", "abcdef");
        host.tap("ChangePassword_Button");
        assertEquals("修改密码成功，请重新登录", host.lastToast());
        assertTop(LoginActivity.class);
        assertEquals(1, host.activities().size());

        login("demo", "123456");
        assertEquals("登录失败，请检查账号和密码", host.lastToast());
        assertTop(LoginActivity.class);
        login("demo", "abcdef");
        assertTop(HomeMainActivity.class);
    }

    @Test
    public void changePasswordRefusesEmptyFieldsADifferentConfirmationAndAWrongOldPassword() {
        loggedIn();
        personCentre();
        host.tap("changepwd_llyt");
        host.tap("ChangePassword_Button");
        assertEquals("请输入原密码", host.lastToast());
        host.type("OldPassword_EditText", "123456");
        host.tap("ChangePassword_Button");
        assertEquals("请输入新密码", host.lastToast());
        host.type("NewPassword_EditText", "abcdef");
        host.tap("ChangePassword_Button");
        assertEquals("请再次输入新密码", host.lastToast());
        host.type("ConfirmPassword_EditText", "abcdeg");
        host.tap("ChangePassword_Button");
        assertEquals("两次输入的新密码不一致", host.lastToast());

        host.type("OldPassword_EditText", "654321");
        host.type("ConfirmPassword_EditText", "abcdef");
        host.tap("ChangePassword_Button");
        assertEquals("修改密码失败", host.lastToast());
        assertTop(ChangePasswordActivity.class);
        assertEquals("123456", users("demo").get("Pwd").getAsString());
    }

    @Test
    public void personCentreSettingsAreSavedAndShownAgain() {
        loggedIn();
        personCentre();
        assertEquals("demo", text("account_tv"));
        assertFalse(checked("full_screen_switch"));
        host.tap("full_screen_switch");

        // track refresh time: nothing ticked is refused, a tick is saved and shown
        assertEquals("10秒", text("track_refresh_time_tv"));
        host.tap("track_refresh_time_llyt");
        assertTrue(ticked("second_10_llyt"));
        host.tap("10秒");
        host.tap("confirm_tv");
        assertEquals("请选择刷新时间", host.lastToast());
        host.tap("1分钟");
        host.tap("confirm_tv");
        assertEquals("1分钟", text("track_refresh_time_tv"));
        assertEquals(60000, SharedPreferencesUtils.getTrackingRefreshTime(app));

        // track drawing
        host.tap("trajectory_settings_llyt");
        assertTrue(ticked("line_llyt"));
        host.tap("折线+点");
        host.tap("lbs_switch");
        host.tap("confirm_tv");

        // notifications: both switches off, the night window from 23:30 to 06:15
        host.tap("notification_llyt");
        host.tap("receive_msg_switch");
        host.tap("open_sound_switch");
        host.tap("night_switch");
        assertEquals("22:00", text("startTime_tv"));
        host.tap("startTime_rllyt");
        ((WheelView) host.find("wheel_hour")).setCurrentItem(23);
        ((WheelView) host.find("wheel_minute")).setCurrentItem(30);
        host.tap("confirm_tv");
        host.tap("endTime_rllyt");
        ((WheelView) host.find("wheel_hour")).setCurrentItem(6);
        ((WheelView) host.find("wheel_minute")).setCurrentItem(15);
        host.tap("confirm_tv");
        assertEquals("23:30", text("startTime_tv"));
        host.tap("confirm_tv");

        // a new person centre reads them all back
        host.back();
        personCentre();
        assertTrue(checked("full_screen_switch"));
        assertEquals("1分钟", text("track_refresh_time_tv"));
        host.tap("track_refresh_time_llyt");
        assertTrue(ticked("minute_1_llyt"));
        assertFalse(ticked("second_10_llyt"));
        host.back();
        host.tap("trajectory_settings_llyt");
        assertTrue(ticked("line_point_llyt"));
        assertFalse(ticked("line_llyt"));
        assertTrue(checked("lbs_switch"));
        host.back();
        host.tap("notification_llyt");
        assertFalse(checked("receive_msg_switch"));
        assertFalse(checked("open_sound_switch"));
        assertTrue(checked("night_switch"));
        assertEquals("23:30", text("startTime_tv"));
        assertEquals("06:15", text("endTime_tv"));
    }

    @Test
    public void mapPollsTheDeviceAtTheTrackRefreshTime() {
        loggedIn();
        host.tap("car_iv");
        host.tap("京A00001");
        assertTop(HomeMainActivity.class);
        assertEquals("42.0km/h", text("Tracking_Speed"));
        personCentre();
        host.tap("track_refresh_time_llyt");
        host.tap("20秒");
        host.tap("confirm_tv");
        assertEquals("20秒", text("track_refresh_time_tv"));
        host.back();
        assertTop(HomeMainActivity.class);

        device("868120000000001").addProperty("speed", 77);
        host.waitFor(15000);
        assertEquals("42.0km/h", text("Tracking_Speed"));
        host.waitFor(6000);
        assertEquals("77.0km/h", text("Tracking_Speed"));
        device("868120000000001").addProperty("speed", 12);
        host.waitFor(21000);
        assertEquals("12.0km/h", text("Tracking_Speed"));
    }

    @Test
    public void deviceDetailsNeedAChosenDevice() {
        loggedIn();
        personCentre();
        host.tap("monitor_refresh_time_llyt");
        assertEquals("请先选择设备", host.lastToast());
        assertTop(PersonCenterActivity.class);
        host.back();
        host.tap("car_iv");
        host.tap("京A00001");
        personCentre();
        host.tap("monitor_refresh_time_llyt");
        assertTop(DeviceDetailsActivity.class);
    }

    @Test
    public void logOffClearsThePasswordAndCancelOnlyClosesTheDialog() {
        launch();
        host.tap("同意");
        host.tap("remember_pwd_chk");
        login("demo", "123456");
        personCentre();

        host.tap("zx_llyt");
        host.tap("取消");
        assertTop(PersonCenterActivity.class);
        assertFalse(shown("您确定要注销账号吗?"));
        assertEquals("123456", HGUtils.getCurLoginPwd());

        host.tap("zx_llyt");
        host.tap("确定");
        assertTop(LoginActivity.class);
        assertEquals(1, host.activities().size());
        assertEquals("", text("Login_EMail"));
        assertEquals("", text("Login_Password"));

        // a later start asks for the password again
        launch();
        assertTop(LoginActivity.class);
        assertEquals("", text("Login_Password"));
    }

    @Test
    public void exitClosesTheSocketAndReturnsToLogin() {
        launch();
        host.tap("同意");
        host.tap("remember_pwd_chk");
        login("demo", "123456");
        host.tap("car_iv");
        host.tap("京A00001");
        personCentre();
        assertEquals(1, server.clients());

        host.tap("exit_llyt");
        assertTop(LoginActivity.class);
        assertEquals(1, host.activities().size());
        assertEquals("demo", text("Login_EMail"));
        assertEquals("", text("Login_Password"));
        assertEquals("", HGUtils.getDeviceNumber());
        assertFalse(SharedPreferencesUtils.getLoginSuccess(app));
        for (int i = 0; i < 20 && server.clients() > 0; i++) host.pump(100);
        assertEquals(0, server.clients());

        launch();
        assertTop(LoginActivity.class);
        login("demo", "123456");
        assertTop(HomeMainActivity.class);
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsTwoTexts() {
        loggedIn();
        personCentre();
        host.tap("about_llyt");
        assertTop(AboutActivity.class);
        assertEquals("Version " + BuildConfig.VERSION_NAME, text("version_tv"));
        host.tap("ll_privacyProtocol");
        assertTop(PrivacyActivity.class);
        assertEquals(0, host.top().getIntent().getIntExtra("urlType", -1));
        assertEquals("隐私政策", text("title"));
        host.back();
        host.tap("ll_userProtocol");
        assertTop(PrivacyActivity.class);
        assertEquals(1, host.top().getIntent().getIntExtra("urlType", -1));
        assertEquals("用户协议", text("title"));
        host.back();
        host.back();

        host.tap("feedback_llyt");
        assertTop(FeedbackActivity.class);
        host.tap("activity_feedback_button_send");
        assertEquals("请输入内容", host.lastToast());
        host.type("activity_feedback_edittext_content", "地图很好用");
        host.tap("activity_feedback_button_send");
        assertEquals("反馈已提交", host.lastToast());
        host.tap("activity_feedback_imageview_back");
        assertTop(PersonCenterActivity.class);
    }

    @Test
    public void screensThatNothingStartsOpenFromAnIntent() {
        loggedIn();
        host.open(new Intent(app, FindPwdActivity.class));
        assertEquals("找回密码", text("title"));
        host.tap("find_pwd_bt");
        assertEquals("请输入用户名", host.lastToast());
        host.type("username_et", "demo");
        host.tap("find_pwd_bt");
        assertEquals("请输入邮箱", host.lastToast());
        host.type("email_et", "demo@example");
        host.tap("find_pwd_bt");
        assertEquals("邮箱格式不正确", host.lastToast());
        host.type("email_et", "demo@example.com");
        host.tap("find_pwd_bt");
        host.find("正在加载…");
        host.back();
        host.back();

        host.open(new Intent(app, AccountActivity.class));
        assertTop(AccountActivity.class);
        host.find("正在加载…");
        host.back();
        assertEquals("demo", text("login_name_tv"));
        host.back();

        host.open(new Intent(app, PersonSettingsActivity.class));
        host.tap("data_count_llyt");
        assertTop(PersonSettingsActivity.class);
        host.tap("person_center_llyt");
        assertTop(PersonCenterActivity.class);
    }

    @Test
    public void weChatsAnswerToAShareIsToldToTheUser() {
        loggedIn();
        host.open(weChatAnswer(BaseResp.ErrCode.ERR_OK));
        assertEquals("分享成功", host.lastToast());
        assertTop(HomeMainActivity.class);
        host.open(weChatAnswer(BaseResp.ErrCode.ERR_SENT_FAILED));
        assertEquals("分享失败", host.lastToast());
        assertTop(HomeMainActivity.class);
        host.open(weChatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertTop(HomeMainActivity.class);
    }

    /** The intent with which WeChat's SDK answers a share to the app's WXEntryActivity. */
    private Intent weChatAnswer(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=" + app.getString(com.meldatia.ixvino.R.string.wx_app_id);
        args.bundle = bundle;
        args.launchMode = 1; // a plain start, not through a PendingIntent
        assertTrue(MMessageActV2.send(app, args));
        return shadowOf(app).getNextStartedActivity();
    }

    private static JsonObject users(String name) {
        for (JsonElement e : server.store().data().getAsJsonArray("users")) {
            if (name.equals(e.getAsJsonObject().get("UserName").getAsString())) return e.getAsJsonObject();
        }
        throw new IllegalArgumentException(name);
    }
}
