/*
 * Broadcast receiver whose onReceive does nothing, so delivered intents are ignored; debug writes
 * info-level logs under TAG only while IS_DEBUG is true.
 */
package com.PrivaRia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Apk安装包接收消息
 */
public class ApkInstallReceiver extends BroadcastReceiver {

    // 调试log相关
    private String TAG = "ApkInstallReceiver";
    private boolean IS_DEBUG = true;
    private void debug(String msg) {
        if (IS_DEBUG) {
            Log.i(TAG, msg);
        }
    }

    public ApkInstallReceiver() {}



    @Override public void onReceive(Context context, Intent intent) {
    }
}
