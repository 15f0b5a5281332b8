/*
 * Service that keeps a Handler message loop alive while started and exposes whether that loop runs
 * through an IMonitorService binder. onStartCommand posts the first MONITOR_REFRESH_STATUS
 * message, and each handled message queues the next one mIntTime ms later. onUnbind and onDestroy
 * remove the queued message and end the chain. onCreate loads the refresh interval and last alarm
 * time from SharedPreferencesUtils and gets the NotificationManager that postNotification needs,
 * so postNotification must not run before onCreate.
 */
package com.ZalbeLia;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.SylaLia.ExcdeptionListActivity;
import com.QuavaTia.RefreshAlarmReturnModel;
import com.QuavaTia.SetTrackingModel;
import com.RalveTra.ResolveData;
import com.RalveTra.SharedPreferencesUtils;
import com.galneRex.IMonitorService;
import com.galneRex.TrackingReturnModel;
import com.meldatia.ixvino.R;

public class MonitorService extends Service {

    private boolean mIsOpen = true;

    private RefreshAlarmReturnModel refreshAlarmReturnModel;
    private static final String TAG = "MonitorService";
    private NotificationManager notificationManager;

    private final int MONITOR_REFRESH_STATUS = 1000;
    private SetTrackingModel setTrackingModel;
    /**
     * Default only; onCreate replaces it with the stored refresh time.
     */
    private int mIntTime = 10000;
    private boolean isFirst = true;


    public MonitorService() {
    }

    @Override
    public boolean onUnbind(Intent intent) {
        debug("onUnbind: , ");
        // Removing the queued message stops the loop, because only handleMessage schedules the
        // next tick.
        if (mHandler.hasMessages(MONITOR_REFRESH_STATUS)) {
            mHandler.removeMessages(MONITOR_REFRESH_STATUS);
        }
        // Returning true routes later binds to onRebind.
        return true;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        debug("onRebind: , ");
        onBind(intent);
    }


    @Override
    public void onCreate() {
        super.onCreate();

        mIntTime = SharedPreferencesUtils.getMonitorRefreshTime(this);
        debug("onCreate: , " + mIntTime);

        setTrackingModel = new SetTrackingModel();
        setTrackingModel.LastTime = SharedPreferencesUtils.getAlarmMonitorLastTime(this);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    }

    @Override
    public void onDestroy() {
        debug("onDestroy: , ");
        mHandler.removeMessages(MONITOR_REFRESH_STATUS);
        super.onDestroy();
    }

    // Status 1 while the refresh loop runs (started and not unbound), else 0
    private IMonitorService.Stub iMonitorService = new IMonitorService.Stub() {
        @Override
        public TrackingReturnModel getTrackingReturnModel() throws RemoteException {
            // The status reads 1 only while a tick is queued. The JSON text, such as {"Status":1},
            // is built by concatenation and parsed by ResolveData.
            return new ResolveData().returnTrackingReturnModel(MonitorService.this,
                    "{\"Status\":" + (mHandler.hasMessages(MONITOR_REFRESH_STATUS) ? 1 : 0) + "}");
        }
    };

    @Override
    public IBinder onBind(Intent intent) {

        debug("onBind");
        return iMonitorService;
    }

    /**
     * The no-argument Handler uses the looper of the thread that creates the service, so ticks run
     * on that thread.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MONITOR_REFRESH_STATUS:
                    // With mIntTime = 10000, each tick queues the next one 10 seconds later.
                    sendEmptyMessageDelayed(MONITOR_REFRESH_STATUS, mIntTime);
                    break;

            }
        }
    };

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        debug("onStart: , ");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        debug("onStartCommand: , ");
        // Each start command adds one message. A second start while the loop is running leaves two
        // chains, and each one requeues itself.
        mHandler.sendEmptyMessage(MONITOR_REFRESH_STATUS);
        return super.onStartCommand(intent, flags, startId);
    }


    private void debug(String msg) {
        if (mIsOpen) {
            Log.e(TAG, msg);
        }
    }

    // 弹出Notification
     public void postNotification(){
        Notification.Builder builder=new Notification.Builder(this);
        Intent intent=new Intent(this, ExcdeptionListActivity.class);

        PendingIntent pendingIntent;
        // On API 23 and above the PendingIntent is immutable and replaces any earlier one; below
        // that, the existing one is updated. Both use request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            pendingIntent=PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_CANCEL_CURRENT);
        }else
        {
            pendingIntent=PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
        }

        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.drawable.logo);
        builder.setContentTitle("瑞雪车管家");
        builder.setContentText("车辆报警信息");
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        builder.setTicker("新的报警信息");
        builder.setOngoing(true);
        builder.setDefaults(Notification.DEFAULT_SOUND);
        Notification notification=builder.build();
        // Assigning the flags replaces every bit the builder set, including the ongoing and
        // auto-cancel bits, and leaves only FLAG_NO_CLEAR.
        notification.flags = Notification.FLAG_NO_CLEAR;
        // Id 0 is fixed, so each post replaces the previous notification instead of adding a new
        // one.
        notificationManager.notify(0,notification);
    }

}
