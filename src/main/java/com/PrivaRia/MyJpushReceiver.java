/*
 * Broadcast receiver with an empty onReceive; any intent delivered to it is accepted and ignored.
 */
package com.PrivaRia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 极光推送的消息监听器
 */
public class MyJpushReceiver extends BroadcastReceiver {

    public MyJpushReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
