package smoke;

import android.app.Activity;
import com.CalriNex.LoadingDialog;
import com.RalveTra.ToolsClass;
import com.RalveTra.SysApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test public void app() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SysApplication);
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        a.setTheme(com.meldatia.ixvino.R.style.AppTheme);
        android.app.Dialog d = new ToolsClass().createLoadingDialog(a, "hi");
        d.show();
        assertEquals("Ixvino", a.getString(2131493245));
    }
}
