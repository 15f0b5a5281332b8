package jobs;

import android.widget.CheckBox;

import appshell.Host;

import com.SylaLia.HMainPage.HomeMainActivity;
import com.SylaLia.LoginActivity;
import com.SylaLia.PrivacyActivity;
import com.SylaLia.ShowActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Launch, privacy consent and log in (issue 2). */
public class LoginTest extends AppTest {

    @Test
    public void rememberedLoginStartsOnTheMap() {
        launch();
        assertTop(LoginActivity.class);
        host.tap("同意");
        host.tap("remember_pwd_chk");
        host.type("Login_EMail", "demo");
        host.type("Login_Password", "123456");
        host.tap("Login_LoginBtn");
        assertTop(HomeMainActivity.class);
        host.back(); // closes the location permission question
        host.back();
        assertEquals("再按一次退出程序", host.lastToast());
        host.back();
        assertNull("back twice leaves the app", host.top());

        host = new Host().launch(ShowActivity.class);
        assertTop(HomeMainActivity.class);
    }

    @Test
    public void privacyLinksOpenTheirTextsAndConsentIsKept() {
        launch();
        host.tapLink("dialog_content_tv", "5号风控用户协议");
        assertTop(PrivacyActivity.class);
        assertEquals("用户协议", text("title"));
        host.back();
        host.tapLink("dialog_content_tv", "5号风控隐私政策");
        assertEquals("隐私政策", text("title"));
        host.back();
        host.tap("同意");
        host.back();

        host = new Host().launch(ShowActivity.class);
        assertEquals("no consent asked again", 1, host.windows().size());
    }

    @Test
    public void declineClosesTheApp() {
        launch();
        host.tap("不同意");
        assertNull(host.top());
    }

    @Test
    public void refusedAndEmptyLogins() {
        launch();
        host.tap("同意");
        host.tap("Login_LoginBtn");
        assertEquals("请输入账号", host.lastToast());
        host.type("Login_EMail", "demo");
        host.tap("Login_LoginBtn");
        assertEquals("请输入密码", host.lastToast());
        host.tap("remember_pwd_chk");
        host.type("Login_Password", "nope");
        host.tap("Login_LoginBtn");
        assertTop(LoginActivity.class);
        assertEquals("登录失败，请检查账号和密码", host.lastToast());

        // the next start refills the remembered fields, and stays on the login screen
        host.back();
        host = new Host().launch(ShowActivity.class);
        assertTop(LoginActivity.class);
        assertEquals("demo", text("Login_EMail"));
        assertEquals("nope", text("Login_Password"));
        assertTrue(((CheckBox) host.find("remember_pwd_chk")).isChecked());
    }
}
