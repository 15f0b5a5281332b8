/*
 * The app's start: launches ShowActivity under Robolectric (Android's stand-in here) and takes
 * typed commands on standard input. Run by start/run.sh, which first starts the stand-in tracking
 * server. Commands:
 *   tap TARGET        click a view (TARGET: an id name, or a text, e.g. a list row or dialog item)
 *   longtap TARGET    long-press a view
 *   touch TARGET X Y  press and release a finger at X, Y px of a view (e.g. a map's marker)
 *   type TARGET TEXT  put TEXT into a text field
 *   enter TARGET      press the keyboard's action key on a text field (its own action: search, done...)
 *   link TARGET TEXT  tap the link TEXT in the text view TARGET
 *   pull TARGET down|up  pull a list (a refresh, or the next page)
 *   scroll TEXT       scroll the list that holds the row TEXT until it is on the screen
 *   allow NAME...     allow the app permissions, e.g. ACCESS_FINE_LOCATION, as the system's settings do
 *   back              the back key
 *   wait MS           let MS milliseconds of the app's clock pass (timers, refreshes)
 *   screen            print the windows' views (id names, texts, checked states) and the last toast
 *   shot FILE.png     save a picture of the screen
 *   quit
 * Where a target matches more than one view, the one on the screen is taken (e.g. of the pages of
 * a ViewPager, the page that is shown).
 */
package appshell;

import com.SylaLia.ShowActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppShell {

    @Test
    public void run() throws Exception {
        Host host = new Host().launch(ShowActivity.class);
        System.out.print(host.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        System.out.print("> ");
        System.out.flush();
        String line;
        while ((line = in.readLine()) != null) {
            String[] words = line.trim().split("\\s+", 3);
            String what = words[0];
            try {
                if (what.equals("quit")) {
                    break;
                } else if (what.equals("tap")) {
                    host.tap(rest(words, 1));
                } else if (what.equals("longtap")) {
                    host.longTap(rest(words, 1));
                } else if (what.equals("touch")) {
                    String[] xy = words[2].split("\\s+");
                    host.touch(host.find(words[1]), Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                } else if (what.equals("type")) {
                    host.type(words[1], words.length > 2 ? words[2] : "");
                } else if (what.equals("enter")) {
                    host.enter(rest(words, 1));
                } else if (what.equals("link")) {
                    host.tapLink(words[1], words.length > 2 ? words[2] : "");
                } else if (what.equals("pull")) {
                    host.pull(words[1], !(words.length > 2 && words[2].equals("up")));
                } else if (what.equals("scroll")) {
                    host.scrollTo(rest(words, 1));
                } else if (what.equals("allow")) {
                    String[] names = rest(words, 1).split("\\s+");
                    for (int i = 0; i < names.length; i++) {
                        if (!names[i].contains(".")) names[i] = "android.permission." + names[i];
                    }
                    host.allow(names);
                } else if (what.equals("back")) {
                    host.back();
                } else if (what.equals("wait")) {
                    host.waitFor(Long.parseLong(words[1]));
                } else if (what.equals("screen")) {
                    System.out.print(host.screen());
                } else if (what.equals("shot")) {
                    host.shot(new File(words[1]));
                    System.out.println("saved " + words[1]);
                } else if (!what.isEmpty()) {
                    System.out.println("commands: tap, longtap, touch, type, enter, link, pull, scroll, allow, back, wait, screen, shot, quit");
                }
                if (what.matches("tap|longtap|touch|type|enter|link|pull|scroll|allow|back|wait")) {
                    System.out.println("now: " + (host.top() == null ? "no activity" : host.top().getClass().getSimpleName())
                            + (host.lastToast() == null ? "" : "; last toast: " + host.lastToast()));
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            if (host.top() == null) {
                System.out.println("the app has closed");
                break;
            }
            System.out.print("> ");
            System.out.flush();
        }
    }

    private static String rest(String[] words, int from) {
        StringBuilder s = new StringBuilder();
        for (int i = from; i < words.length; i++) s.append(i > from ? " " : "").append(words[i]);
        return s.toString();
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppShell.class);
        for (org.junit.runner.notification.Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
