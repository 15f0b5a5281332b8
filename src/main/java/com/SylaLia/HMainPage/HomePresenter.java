/*
 * Loads the selected device's location and hands it to the home view. loadDeviceLocationInfo sends
 * a request through the shared TCP proxy with this presenter as the callback; onTcpReadSuccess
 * turns the reply into a DeviceListModel and passes it to the view on the main thread.
 */
package com.SylaLia.HMainPage;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.ixvino.HGBC;
import com.ixvino.core.ITcpReadCallback;
import com.ixvino.model.DeviceListForMapModel;
import com.ixvino.model.RBaseModel;
import com.ixvino.proxy.HGTcpProxy;
import com.ixvino.utils.HGUtils;
import com.galneRex.DeviceListModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;

public class HomePresenter implements HomeContract.Presenter, ITcpReadCallback {
    private Context mContext;
    private HomeContract.View mHomeView;


    /**
     * The context must itself implement HomeContract.View; otherwise this cast throws
     * ClassCastException.
     */
    public HomePresenter(Context context) {
        mContext = context;
        mHomeView = (HomeContract.View) mContext;
    }


    @Override
    public void loadDeviceLocationInfo() {
        String deviceNumber = HGUtils.getDeviceNumber();
        // A null or empty device number skips the request and shows the no-device state instead.
        if (null != deviceNumber && deviceNumber.length() > 0) {
            DeviceListForMapModel deviceListForMapModel = new DeviceListForMapModel();
            deviceListForMapModel.Sid = HGUtils.getCurLoginSid();
            deviceListForMapModel.DevSN = deviceNumber;
            HGTcpProxy.getInstance().appDeviceLocationInfo(deviceListForMapModel,this);
        }else {
            mHomeView.showNoDeviceInfo();
        }
    }


    @Override
    public void start() {

    }

    @Override
    public void onTcpReadSuccess(RBaseModel rBaseModel) {
        Log.e("qob","HomePresenter "+rBaseModel.data);
        // Only errCode 0 updates the view; any other code, and a failed read, leave it unchanged.
        if (rBaseModel.errCode == HGBC.ERRCODE.ERRCODE_OK){
            // Mapping runs on the thread that delivered the reply; only the view call is moved to
            // the main thread.
            Observable.just(rBaseModel.data)
                    .map(new Function<HashMap, DeviceListModel>() {
                        @Override
                        public DeviceListModel apply(HashMap hashMap) throws Exception {
                            // Round-trips the untyped map through JSON so Gson can fill the typed
                            // DeviceListModel fields by name.
                            Gson gson = new Gson();
                            return gson.fromJson(gson.toJson(hashMap), DeviceListModel.class);
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<DeviceListModel>() {
                        @Override
                        public void accept(DeviceListModel locationDetail) throws Exception {
                            mHomeView.showDeviceLocationInfo(locationDetail);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });


        }

    }

    @Override
    public void onTcpReadFailed() {

    }
}
