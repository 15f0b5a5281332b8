/*
 * Bound service that hands clients an IAccountService binder. The binder returns the MyNodeBean
 * list that onCreate creates; onCreate passes a new SetSubUsersModel to parseData, and the list is
 * then returned as it stands.
 */
package com.ZalbeLia;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.QuavaTia.SetSubUsersModel;
import com.galneRex.IAccountService;
import com.galneRex.MyNodeBean;

import java.util.ArrayList;
import java.util.List;

public class AccountService extends Service {

    private List<MyNodeBean> mDatasList;
    private static final String TAG = "AccountService";
    /**
     * Turns on the Log.i output in debug().
     */
    private boolean mIsOpen=true;

    private SetSubUsersModel setSubUsersModel;
    @Override
    public boolean onUnbind(Intent intent) {
        debug( "onUnbind");
        // Returning true makes the system call onRebind, not onBind, when clients bind again.
        return true;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        debug( "onRebind: , ");
        // The returned binder is discarded here; the call only logs.
        onBind(intent);
    }


    private IAccountService.Stub iAccountService = new IAccountService.Stub() {
        @Override
        public List<MyNodeBean> getMyNodeBeanList() throws RemoteException {
            // Returns the service's own list reference; over a cross-process binding, AIDL
            // serializes the list.
            return mDatasList;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        mDatasList=new ArrayList<MyNodeBean>();
        setSubUsersModel = new SetSubUsersModel();

        parseData(setSubUsersModel);


    }

    private boolean isFirst=true;
    private void parseData(SetSubUsersModel setSubUsersModel) {

    }

    @Override
    public IBinder onBind(Intent intent) {
        debug( "onBind ");
        return iAccountService;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        debug( "onStart: , ");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        debug( "onDestroy: , ");
        super.onDestroy();
    }

    private void debug(String message){
        if (mIsOpen){
            Log.i(TAG, message);
        }
    }
}
