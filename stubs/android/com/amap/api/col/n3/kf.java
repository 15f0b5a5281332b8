/* Stand-in for an internal of the AMap map SDK (not served) that ll.java calls: the SDK's error
   log. */
package com.amap.api.col.n3;

import android.util.Log;

public class kf {
    public static void a(Throwable t, String className, String method) {
        Log.e("AMapSDK", className + "." + method, t);
    }
}
