/* Stand-in for Baidu's panorama SDK (a renderer and a server, not served): init asks no key
 * server; it answers the listener with state 0 (allowed) on the main thread, as the SDK answers
 * after its check. Only the members that the app calls. */
package com.baidu.lbsapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BMapManager {
    public BMapManager(Context context) {
    }

    public boolean init(final MKGeneralListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onGetPermissionState(0);
                }
            });
        }
        return true;
    }
}
