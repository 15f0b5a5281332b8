package jobs;

import com.SylaLia.HMainPage.HomeMainActivity;
import com.SylaLia.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LoginTest extends AppTest {

    @Test
    public void rightNameAndPasswordOpenTheMap() {
        loggedIn();
        assertTop(HomeMainActivity.class);
    }

    @Test
    public void wrongPasswordIsRefused() {
        launch();
        host.tap("同意");
        host.type("Login_EMail", "demo");
        host.type("Login_Password", "nope");
        host.tap("Login_LoginBtn");
        assertTop(LoginActivity.class);
        assertEquals("登录失败，请检查账号和密码", host.lastToast());
    }
}
