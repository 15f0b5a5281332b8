/*
 * Fetches a device's history records for a time range over TCP through HGTcpProxy, one page at a
 * time, and gives the view the combined list. A first-page call builds and stores the request,
 * sets the page back to 1 and clears allResults. Each successful reply is converted with Gson, and
 * its total sets the page count. If the page was full and more pages remain, the presenter asks
 * for the next page with the stored request; otherwise it delivers allResults. Replies reach the
 * view on the main thread. curLoadPage and allResults are shared, so only one paged load may run
 * at a time.
 */
package com.SylaLia.HHistoryPage;

import android.util.Log;

import com.QuavaTia.HistoryListModel;
import com.QuavaTia.HistoryListResultModel;
import com.RalveTra.SharedPreferencesUtils;
import com.RalveTra.SysApplication;
import com.google.gson.Gson;
import com.ixvino.HGBC;
import com.ixvino.core.ITcpReadCallback;
import com.ixvino.model.HistoryModel;
import com.ixvino.model.RBaseModel;
import com.ixvino.proxy.HGTcpProxy;
import com.ixvino.utils.HGUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;

public class HistoryPresenter implements HistoryContract.Presenter, ITcpReadCallback {

    private HistoryContract.View mView;
    /**
     * Kept between pages and built only on a first-page call, so a first-page call must come
     * before any follow-up page.
     */
    HistoryModel mReqhistoryModel;

    /**
     * 1-based number of the page last requested.
     */
    private int curLoadPage = 1;
    /**
     * Updated only when a reply reports a positive total.
     */
    private int totalPage = 0;
    private int totalPointNum = 0;//总轨迹点数
    /**
     * The view receives this same list object, and the next first-page load clears it.
     */
    public ArrayList<HistoryListModel> allResults = new ArrayList<>();

    public HistoryPresenter(HistoryContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void start() {
    }

    @Override
    public void loadHistoryData(String sTime, String eTime, String deviceNumber) {
        HistoryModel model = new HistoryModel();
        model.Sid = HGUtils.getCurLoginSid();
        model.DevSN = deviceNumber;
        model.DateTime1 = sTime;
        model.DateTime2 = eTime;
        Log.e("qob", "loadHistoryData " + sTime + " endTime " + eTime);
        HGTcpProxy.getInstance().appHistoryLine(model, this);
    }

    @Override
    public void loadHistoryData(String sTime, String eTime, String deviceNumber, Boolean isFirstPage) {
        if (isFirstPage) {
            mReqhistoryModel = new HistoryModel();
            mReqhistoryModel.Sid = HGUtils.getCurLoginSid();
            mReqhistoryModel.DevSN = deviceNumber;
            mReqhistoryModel.DateTime1 = sTime;
            mReqhistoryModel.DateTime2 = eTime;
            // The LBS switch of the track settings: 1 asks for LBS fixes too, 0 leaves them out.
            mReqhistoryModel.LBS = SharedPreferencesUtils.getShowLBSCheck(SysApplication.getInstance()) ? 1 : 0;
            curLoadPage = 1;
            allResults.clear();
        } else {
            // On follow-up pages the arguments are ignored, because the stored model already holds
            // the range and device.
            curLoadPage++;
        }

        mReqhistoryModel.page = curLoadPage;
        Log.e("qob", "loadHistoryData " + sTime + " endTime " + eTime + " page " + curLoadPage + " totalPage " + totalPage);
        HGTcpProxy.getInstance().appHistoryLine(mReqhistoryModel, this);
    }

    @Override
    public void onTcpReadSuccess(RBaseModel rBaseModel) {
        if (rBaseModel.errCode == HGBC.ERRCODE.ERRCODE_OK) {
            // Converts the untyped data map into a typed model by turning it into JSON and parsing
            // it back. With no subscribeOn, this runs on the thread that delivered the TCP reply.
            Observable.just(rBaseModel.data).map(new Function<HashMap, HistoryListResultModel>() {
                @Override
                public HistoryListResultModel apply(HashMap data) throws Exception {
                    Gson gson = new Gson();
                    HistoryListResultModel resultModel = gson.fromJson(gson.toJson(data), HistoryListResultModel.class);
                    Log.e("qob", "History " + resultModel);
                    return resultModel;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HistoryListResultModel>() {
                @Override
                public void accept(HistoryListResultModel resultModel) throws Exception {
                    totalPointNum = resultModel.total;
                    // 100 points per page
                    if (totalPointNum > 0) {
                        // Example: a total of 250 gives 250 / 100 = 2 with remainder 50, so 3
                        // pages; a total of 300 gives exactly 3.
                        if (totalPointNum % 100 == 0)
                            totalPage = totalPointNum / 100;
                        else
                            totalPage = 1 + totalPointNum / 100;
                    }
                    Log.e("qob", "recv  historyListModel " + resultModel.result.size());
                    // With a total of 250, pages 1 and 2 each bring 100 records and request
                    // another page; page 3 brings 50, so all 250 are delivered.
                    if (resultModel.result.size() >= 100 && totalPage > curLoadPage) {
                        allResults.addAll(resultModel.result);
                        // Empty strings are fine here, because false reuses the stored request.
                        loadHistoryData("", "", "", false);
                    } else {
                        allResults.addAll(resultModel.result);
                        mView.showHistoryLine(allResults);
                    }
                }
            }, new Consumer<Throwable>() {
                // Any exception thrown while converting or handling the reply ends up here.
                @Override
                public void accept(Throwable throwable) throws Exception {
                    Log.e("qob", " throwable " + throwable);
                    mView.showError();
                }
            });
        } else {
            // A reply with an error code shows the error, using just(0) to switch to the main
            // thread.
            Observable.just(0).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer result) throws Exception {
                    mView.showError();
                }
            });
        }
    }

    @Override
    public void onTcpReadFailed() {
        // A failed read reports the error the same way, on the main thread.
        Observable.just(0).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer result) throws Exception {
                mView.showError();
            }
        });
    }

}
