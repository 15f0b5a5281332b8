package mellow.util;

import android.util.Log;

/** The app's log, which a single switch turns off. */
public class LogSwitch {

    public static boolean isOpen = true;

    public static void v(String tag, String msg) {
        if (isOpen) Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (isOpen) Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (isOpen) Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (isOpen) Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (isOpen) Log.e(tag, msg);
    }

    public static void e(String tag, Throwable e) {
        if (isOpen) Log.e(tag, e.toString(), e);
    }

    /** Logs the message under the name of the method where it happened. */
    public static void e(String tag, String method, String msg) {
        if (isOpen) Log.e(tag, method + ": " + msg);
    }
}
