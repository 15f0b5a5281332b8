/*
 * MVP contract: View is what the presenter calls with loaded history or a failure; Presenter
 * offers start and history loading by time range and device id, optionally with a refresh flag.
 */
package com.SylaLia.HHistoryPage;

import com.QuavaTia.HistoryListModel;

import java.util.ArrayList;

/**
 * 一套MVP
 */
public class HistoryContract {

    interface View {
        public void showHistoryLine(ArrayList<HistoryListModel> mHistoryList);

        public void showError();
    }

    interface Presenter {
        void start();

        /**
         * 加载当期日期内的数据
         *
         * @param beginTime 起始日期
         * @param endTime   结束时间
         */
        public void loadHistoryData(String beginTime, String endTime, String DeviceID);

        public void loadHistoryData(String beginTime, String endTime, String DeviceID, Boolean isRefresh);
    }
}
