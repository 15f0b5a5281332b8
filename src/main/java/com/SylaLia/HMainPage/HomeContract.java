/*
 * Pairs the home screen's presenter, which fetches the selected device's location, with the view
 * that shows it or a no-device state.
 */
package com.SylaLia.HMainPage;

import com.galneRex.DeviceListModel;

public interface HomeContract  {

    interface Presenter  {
        void loadDeviceLocationInfo();
        void start();
    }

    interface View {
        void showDeviceLocationInfo(DeviceListModel locationInfo);
        void showNoDeviceInfo();
    }
}
