package jobs;

import android.app.Activity;

import appshell.Host;

import com.SylaLia.ShowActivity;
import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.ixvino.proxy.HGTcpProxy;
import com.meldatia.ixvino.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import trackingserver.StreetServer;
import trackingserver.TrackingServer;

import static org.junit.Assert.assertEquals;

/**
 * The base of the job tests: the stand-in servers run on the ports of the app's settings with the
 * data file's data, fresh for each test, and the app is driven from its start through Host.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static TrackingServer server;

    protected Host host;

    @Before
    public void freshServer() throws Exception {
        if (server == null) {
            int port = RuntimeEnvironment.getApplication().getResources().getInteger(R.integer.server_port);
            server = new TrackingServer(port, Paths.get("stubs/server/data.json")).start();
            String street = RuntimeEnvironment.getApplication().getString(R.string.street_base_url);
            new StreetServer(Integer.parseInt(street.substring(street.lastIndexOf(':') + 1)), server).start();
        } else {
            server.reset();
        }
        // the socket of the previous test's app would carry on with that test's session
        HGTcpProxy.getInstance().appLogout(null, null);
        // Preferences keeps the settings of the application it first met; each test has a new one
        java.lang.reflect.Field preferences = com.RalveTra.Preferences.class.getDeclaredField("instance");
        preferences.setAccessible(true);
        preferences.set(null, null);
        host = new Host();
    }

    /** Starts the app as the launcher does. */
    protected Host launch() {
        return host.launch(ShowActivity.class);
    }

    /** Starts the app, agrees to the privacy terms and logs in as the data file's demo user. */
    protected Host loggedIn() {
        launch();
        host.tap("同意");
        host.type("Login_EMail", "demo");
        host.type("Login_Password", "123456");
        host.tap("Login_LoginBtn");
        assertTop(com.SylaLia.HMainPage.HomeMainActivity.class);
        return host;
    }

    /** The stand-in server's record of a device, as its data file and the requests left it. */
    static com.google.gson.JsonObject device(String imei) {
        for (com.google.gson.JsonElement e : server.store().data().getAsJsonArray("devices")) {
            if (imei.equals(e.getAsJsonObject().get("imei").getAsString())) return e.getAsJsonObject();
        }
        throw new IllegalArgumentException(imei);
    }

    /** The text that the view shows. */
    protected String text(String target) {
        return ((android.widget.TextView) host.find(target)).getText().toString();
    }

    /** What the map stand-in of the top screen holds to draw (its "markers", "polylines", ...). */
    @SuppressWarnings("unchecked")
    protected <T> List<T> mapList(String name) {
        try {
            Field f = AMap.class.getDeclaredField(name);
            f.setAccessible(true);
            return new ArrayList<>((List<T>) f.get(((TextureMapView) host.top().findViewById(R.id.bmapView)).getMap()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether a view that the target names is on the screen. */
    protected boolean shown(String target) {
        try {
            host.find(target);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    protected void assertTop(Class<? extends Activity> expected) {
        assertEquals(expected, host.top().getClass());
    }
}
