/*
 * Shows the recorded track of the device whose number comes from HGUtils on an AMap map, and
 * replays it point by point. A date range confirmed in HistoryDialog goes through onConfirmClick
 * to HistoryPresenter. The presenter answers with showHistoryLine, which fills
 * AllDeviceHistoryList and latLngList in the same order and draws the track as a line, point
 * markers or both, plus start and end markers. Checking Play_CheckBox starts a Handler loop that
 * moves one marker along latLngList; mIntPlayCount holds the position and playStepDelay, set from
 * PlaySpeedDialog, sets the delay. The activity's lifecycle calls are forwarded to the map view,
 * and TraceListener callbacks update overlays held in mOverlayList.
 */
package com.SylaLia.HHistoryPage;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SylaLia.BaseActivity;
import com.CalriNex.CustomDialog;
import com.CalriNex.HistoryDialog;
import com.CalriNex.PlaySpeedDialog;
import com.QuavaTia.HistoryListModel;
import com.RalveTra.AppManager;
import com.RalveTra.SharedPreferencesUtils;
import com.RalveTra.ToolsClass;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceOverlay;
import com.meldatia.ixvino.R;
import com.ixvino.utils.HGUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class HistoryActivity extends BaseActivity implements TraceListener, HistoryDialog.AddDateDialogOnClick,
        PlaySpeedDialog.PlaySpeedDialogOnClick, HistoryContract.View {
    @BindView(R.id.Play_CheckBox)
    CheckBox Play_CheckBox;
    @BindView(R.id.bmapView)
    TextureMapView mMapView;
    @BindView(R.id.History_DeviceName)
    TextView History_DeviceName;
    @BindView(R.id.History_Time)
    TextView History_Time;
    @BindView(R.id.History_Soeed)
    TextView History_Soeed;
    @BindView(R.id.History_Direction)
    TextView History_Direction;

    @BindView(R.id.speed_fllyt)
    FrameLayout speedFllyt;
    @BindView(R.id.date_iv)
    ImageView dateIv;
    @BindView(R.id.date_fllyt)
    FrameLayout dateFllyt;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.speed_iv)
    ImageView speedIv;
    @BindView(R.id.speed_tv)
    TextView speedTv;
    private AMap mAMap;
    private Context context;
    private HistoryPresenter mTrajectoryPresenter;
    private PlaySpeedDialog mPlaySpeedDialog;
    private HistoryDialog mHistoryDialog;
    /**
     * Delay in milliseconds between replay steps, passed to sendEmptyMessageDelayed; the speed
     * dialog sets it to 1000, 800, 600, 400 or 200, and the default 600 equals speed index 2.
     */
    private int playStepDelay = 600;
    private Dialog progressDialog;
    /**
     * Both bounds start as today's 00:00 and 23:59 converted by ToolsClass.getStringToUTC, and are
     * replaced by whatever the date dialog confirms.
     */
    private String StartDate = "";// 开始时间
    private String EndDate = ""; // 结束时间
    /**
     * Built from AllDeviceHistoryList in the same order, so index i names the same point in both
     * lists; replay and setView rely on this.
     */
    private List<LatLng> latLngList; // 运动轨迹
    /**
     * The one moving replay marker; it is destroyed before each new one is added, so at most one
     * shows.
     */
    private Marker marker;// 标记
    private List<HistoryListModel> AllDeviceHistoryList;    //所有设备的历史路径列表
    /**
     * Keyed by trace line id; the TraceListener callbacks act only on ids already present here.
     */
    private ConcurrentMap<Integer, TraceOverlay> mOverlayList = new ConcurrentHashMap<Integer, TraceOverlay>();
    /**
     * Index of the next point to replay; it survives a pause, so rechecking the box resumes from
     * the same point, until a new track is shown.
     */
    private int mIntPlayCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.history_view);
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // Fills every @BindView field; it must run before initView, which attaches listeners to
        // those views.
        ButterKnife.bind(this);
        //初始化dialog
        mPlaySpeedDialog = new PlaySpeedDialog(this, R.style.dialog);//播放速度
        mHistoryDialog = new HistoryDialog(this, R.style.dialog);//日期选择
        //设置接口监听
        mPlaySpeedDialog.setOnClick(this);
        mHistoryDialog.setOnClick(this);
        context = HistoryActivity.this;
        latLngList = new ArrayList<>();
        AllDeviceHistoryList = new ArrayList<>();
        // Formats today as yyyy-MM-dd and appends the first and last minute, so the default range
        // covers the whole day; if conversion throws, both dates keep their empty initial values.
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String today = formatter.format(curDate);
            StartDate = new ToolsClass().getStringToUTC(today + " 00:00");
            EndDate = new ToolsClass().getStringToUTC(today + " 23:59");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the lists are created, because the listeners set up there read latLngList and
        // AllDeviceHistoryList.
        initView(savedInstanceState);
        // The presenter receives this activity as its view and answers through showHistoryLine or
        // showError.
        mTrajectoryPresenter = new HistoryPresenter(this);

        // This is the loading dialog that onConfirmClick shows and that showHistoryLine, showError
        // and onPause dismiss; the back key cancels it and the cancel listener does nothing more.
        progressDialog = new ToolsClass().createLoadingDialog(context, context.getResources().getString(R.string.app_Loding));
        progressDialog.setCancelable(true);//点击返回键可以取消
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
    }

    private void initView(Bundle savedInstanceState) {
        progressDialog = new ToolsClass().createLoadingDialog(context, context.getResources().getString(R.string.app_Loding));
        progressDialog.setCancelable(true);//点击返回键可以取消
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        // On press, highlights the speed button and opens the speed dialog, unchecking the box so
        // replay pauses while a speed is chosen; on release, restores the normal colors. Returning
        // true consumes the press so the release also arrives here.
        speedFllyt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        speedTv.setTextColor(getResources().getColor(R.color.text_pressed_color));
                        speedIv.setImageResource(R.drawable.icon_speed_pressed);
                        //显示播放速度选择
                        if (!mPlaySpeedDialog.isShowing()) {
                            mPlaySpeedDialog.show();
                            Play_CheckBox.setChecked(false);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        speedTv.setTextColor(getResources().getColor(R.color.white));
                        speedIv.setImageResource(R.drawable.icon_speed);
                        break;
                }
                return true;
            }
        });


        dateFllyt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dateTv.setTextColor(getResources().getColor(R.color.text_pressed_color));
                        dateIv.setImageResource(R.drawable.icon_date_pressed);
                        //显示日期选择
                        Play_CheckBox.setChecked(false);
                        // The date dialog opens only when the device number is longer than one
                        // character; otherwise a toast reports that no device is selected.
                        if (HGUtils.getDeviceNumber().length() > 1) {
                            if (!mHistoryDialog.isShowing()) {
                                mHistoryDialog.show();
                            }
                        } else {
                            Toast.makeText(HistoryActivity.this, getString(R.string.no_device_selected), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        dateTv.setTextColor(getResources().getColor(R.color.white));
                        dateIv.setImageResource(R.drawable.icon_date);
                        break;
                }
                return true;
            }
        });
        //播放opt
        Play_CheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking with points loaded starts replay at once; checking with no points
                // unchecks again and shows a toast; unchecking removes the pending step, which
                // pauses replay.
                if (isChecked) {
                    if (latLngList.size() > 0) {
                        // Pending steps are cleared before sending, so only one chain of delayed
                        // messages runs; two chains would each advance mIntPlayCount.
                        if (mHandler.hasMessages(1000)) {
                            mHandler.removeMessages(1000);
                        }
                        mHandler.sendEmptyMessage(1000);
                    } else {
                        Play_CheckBox.setChecked(false);
                        Toast.makeText(context, getResources().getString(R.string.DevicesHistory_Tips_GetDataFailure),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (mHandler.hasMessages(1000)) {
                        mHandler.removeMessages(1000);
                    }
                }
            }
        });

        // The map view needs onCreate with the saved state before getMap returns a usable map.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        // Zoom is limited to 17 and starts there.
        mAMap.setMaxZoomLevel(17);
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                try {
                    // The marker's z-index is taken as an index into AllDeviceHistoryList; setView
                    // shows that record and the camera moves to its coordinates. Returning false
                    // leaves the click unconsumed.
                    setView((int) marker.getZIndex());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LatLng latLng = new LatLng(AllDeviceHistoryList.get((int) marker.getZIndex()).Lati, AllDeviceHistoryList.get
                        ((int) marker.getZIndex()).Long);
                moveToPoint(latLng);
                marker.showInfoWindow();
                return false;
            }
        });
        mAMap.setOnMapLongClickListener(new AMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                // A long press toggles the title bar only when the full-screen preference is on.
                if (SharedPreferencesUtils.getIsFullScreen(context)) {
                    if (Title_layout.getVisibility() == View.VISIBLE) {
                        Title_layout.setVisibility(View.GONE);
                    } else {
                        Title_layout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void onClickForRightIv() {

    }

    /**
     * 用于取得历史记录
     */
    @Override
    public void onConfirmClick(String startDate, String endDate) {
        // Stores the new range, clears every overlay on the map, including the replay marker, and
        // the record list, then shows the loading dialog. The dates are reformatted with
        // HGUtils.timeFormatyyyyMMdd and the load is requested with refresh set to true.
        StartDate = startDate;
        EndDate = endDate;
        mAMap.clear();
        AllDeviceHistoryList.clear();
        progressDialog.show();
        String deviceNumber = HGUtils.getDeviceNumber();
        startDate = HGUtils.timeFormatyyyyMMdd(StartDate);
        endDate = HGUtils.timeFormatyyyyMMdd(EndDate);
        mTrajectoryPresenter.loadHistoryData(startDate, endDate, deviceNumber, true);
    }

    /**
     * 用于显示历史数据内容
     */
    private void setView(int i) {
        // Shows record i: device name, formatted time, speed between its label and unit, and
        // direction text from ToolsClass.returnDirection. Any exception, such as an index outside
        // the list, is printed, and the views already set keep their values.
        try {
            History_DeviceName.setText(HGUtils.getDeviceName());
            History_Time.setText(HGUtils.timeFormat(AllDeviceHistoryList.get(i).Time));
            History_Soeed.setText(getResources().getString(R.string.DevicesHistory_PopuView_Speed) + AllDeviceHistoryList.get(i).Speed +
                    getResources().getString(R.string.DevicesHistory_PopuView_SpeedUnit));
            History_Direction.setText(getResources().getString(R.string.DevicesHistory_PopuView_Direction) + new ToolsClass()
                    .returnDirection(context, AllDeviceHistoryList.get(i).Direct));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将地图视角移动到指定点
     */
    private void moveToPoint(LatLng latLng) {
        // Animates only the camera centre, so the current zoom is kept.
        mAMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    /**
     * 选择播放速度
     */
    @Override
    public void onConfirmClick(int index) {
        // Maps the chosen index to a step delay; for example, index 4 gives 200 ms, five points
        // per second. An index outside 0 to 4 leaves the delay unchanged. Checking the box then
        // resumes replay from mIntPlayCount.
        if (index == 0) {
            playStepDelay = 1000;
        } else if (index == 1) {
            playStepDelay = 800;
        } else if (index == 2) {
            playStepDelay = 600;
        } else if (index == 3) {
            playStepDelay = 400;
        } else if (index == 4) {
            playStepDelay = 200;
        }
        Play_CheckBox.setChecked(true);
    }

    /**
     * 在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState(outState)，保存地图当前的状态
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        // The map view must receive each lifecycle call along with the activity.
        mMapView.onResume();
        super.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
        // Unchecking stops replay through the checkbox listener, and the open dialogs are
        // dismissed so none is left showing while the activity is paused.
        Play_CheckBox.setChecked(false);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (mHistoryDialog.isShowing()) {
            mHistoryDialog.dismiss();
        }
        if (mPlaySpeedDialog.isShowing()) {
            mPlaySpeedDialog.dismiss();
        }
    }

    @Override
    protected String getActivityTitle() {
        return getResources().getString(R.string.DevicesHistory_Title);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed with the activity, and the activity is removed from
        // AppManager.
        mMapView.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void onRequestFailed(int lineID, String errorInfo) {
        // The first argument is used as the overlay key; a matching overlay gets trace status 3.
        Toast.makeText(getApplicationContext(), errorInfo, Toast.LENGTH_SHORT).show();
        if (mOverlayList.containsKey(lineID)) {
            TraceOverlay traceOverlay = mOverlayList.get(lineID);
            traceOverlay.setTraceStatus(3);
        }
    }

    @Override
    public void onTraceProcessing(int lineID, int index, List<LatLng> segments) {
        // A null batch is ignored; otherwise a known overlay gets status 1 and the new segments
        // are appended.
        if (segments == null) {
            return;
        }

        if (mOverlayList.containsKey(lineID)) {
            TraceOverlay traceOverlay = mOverlayList.get(lineID);
            traceOverlay.setTraceStatus(1);
            traceOverlay.add(segments);
        }
    }

    @Override
    public void onFinished(int lineID, List<LatLng> pathList, int distance,
                           int waittime) {
        // A known overlay gets status 2 together with the total distance and wait time reported
        // for the line.
        Toast.makeText(getApplicationContext(), "onFinished", Toast.LENGTH_SHORT).show();
        if (mOverlayList.containsKey(lineID)) {
            TraceOverlay traceOverlay = mOverlayList.get(lineID);
            traceOverlay.setTraceStatus(2);
            traceOverlay.setDistance(distance);
            traceOverlay.setWaitTime(waittime);
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so steps run on that thread.
     * Each message 1000 shows point mIntPlayCount and schedules the next after playStepDelay.
     * With three points, the steps show indexes 0, 1 and 2, and the fourth finds the count at 3
     * and ends the replay.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
                if (latLngList.size() > 0) {
                    if (mIntPlayCount >= latLngList.size()) {
                        // At the end the replay marker is removed, the box is unchecked, the count
                        // is reset and a finish dialog is shown.
                        if (marker != null) {
                            marker.destroy();
                        }
                        Play_CheckBox.setChecked(false);
                        mIntPlayCount = 0;
                        new CustomDialog(HistoryActivity.this, R.drawable.dialog_ok, R.string.DevicesHistory_PlayEnd, R
                                .style.no_bg_dialog).show();
                    } else {
                        setView(mIntPlayCount);
                        playHistoryTrace(mIntPlayCount);
                        mHandler.sendEmptyMessageDelayed(1000, playStepDelay);
                        mIntPlayCount++;
                    }
                }
            }
            super.handleMessage(msg);
        }
    };


    private void playHistoryTrace(int num) {
        // Replaces the previous replay marker with one at point num and pans the camera to it.
        LatLng latLng = latLngList.get(num);
        if (marker != null) {
            marker.destroy();
        }
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).zIndex(num).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.drawable.amap_through)));
        mAMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
        marker = mAMap.addMarker(markerOptions);
    }

    private List<LatLng> getLatLngList(List<HistoryListModel> historyList) {
        // A null list gives null; otherwise one LatLng per record in the same order.
        if (historyList == null) {
            return null;
        }
        List<LatLng> latLngs = new ArrayList<LatLng>();
        for (int i = 0; i < historyList.size(); i++) {
            latLngs.add(new LatLng(historyList.get(i).Lati, historyList.get(i).Long));
        }
        return latLngs;
    }

    @Override
    public void showHistoryLine(ArrayList<HistoryListModel> historyList) {
        // Dismisses loading, replaces both lists with the new records and their positions, and
        // shows an error dialog when there are no points. The track-type preference picks the
        // drawing: 0 a line, 1 markers on the inner points, 2 both; any other value draws only the
        // start and end markers.
        progressDialog.dismiss();
        if (latLngList != null) {
            latLngList.clear();
        }
        if (AllDeviceHistoryList != null) {
            AllDeviceHistoryList.clear();
        }

        AllDeviceHistoryList.addAll(historyList);
        latLngList = getLatLngList(historyList);
        mIntPlayCount = 0;
        Log.e("qob", "datas count " + historyList.size() + " latLngList " + latLngList.size());

        if (latLngList == null || (latLngList != null && latLngList.size() <= 0))  //无数据
        {
            Log.e("qob", "no Data datas count " + historyList.size() + " latLngList " + latLngList.size());
            new CustomDialog(HistoryActivity.this, R.drawable.dialog_error, R.string.DevicesHistory_Tips_GetDataFailure, R
                    .style.no_bg_dialog).show();
            return;
        }
        //有数据
        //显示轨迹线
        if (latLngList != null && latLngList.size() > 0) {
            if (SharedPreferencesUtils.getDrawHistroyTrackType(this) == 0) {
                PolylineOptions polyOptions = new PolylineOptions().addAll(latLngList).color(getResources().getColor(R
                        .color.trajectory_color)).width(20);
                mAMap.addPolyline(polyOptions);
            } else if (SharedPreferencesUtils.getDrawHistroyTrackType(this) == 1) {
                for (int i = 0; i < latLngList.size(); i++) {
                    // The first and last points are skipped because they get their own start and
                    // end markers below.
                    if (i == 0 || i == latLngList.size() - 1) {
                        continue;
                    }
                    mAMap.addMarker(
                            new MarkerOptions().position(latLngList.get(i)).zIndex(i).icon
                                    (BitmapDescriptorFactory.fromBitmap(BitmapFactory
                                            .decodeResource(getResources(),
                                                    R.drawable.icon_draw_histroy_point))));
                }
            } else if (SharedPreferencesUtils.getDrawHistroyTrackType(this) == 2) {
                for (int i = 0; i < latLngList.size(); i++) {
                    if (i == 0 || i == latLngList.size() - 1) {
                        continue;
                    }
                    mAMap.addMarker(
                            new MarkerOptions().position(latLngList.get(i)).zIndex(i).icon
                                    (BitmapDescriptorFactory.fromBitmap(BitmapFactory
                                            .decodeResource(getResources(),
                                                    R.drawable.icon_draw_histroy_point))));
                }
                PolylineOptions polyOptions = new PolylineOptions().addAll(latLngList).color(getResources().getColor(R
                        .color.trajectory_color)).width(20);
                mAMap.addPolyline(polyOptions);
            }

            //显示起点
            mAMap.addMarker(new MarkerOptions().position(latLngList.get(0)).title("起点").icon(BitmapDescriptorFactory.fromBitmap
                    (BitmapFactory
                            .decodeResource(getResources(), R.drawable.start_point))));
            // The end marker is added only when there are at least two points, so a single point
            // gets just the start marker.
            if (latLngList.size() > 1) {
                mAMap.addMarker(new MarkerOptions().position(latLngList.get(latLngList.size() - 1)).zIndex(latLngList.size() - 1).title("终点").icon
                        (BitmapDescriptorFactory.fromBitmap
                                (BitmapFactory
                                        .decodeResource(getResources(), R.drawable.end_point))));
            }
            // The camera centres on the first point at zoom 18.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngList.get(0), 18));
        }
    }

    @Override
    public void showError() {
        // On failure only the loading dialog is dismissed; the map and lists keep their current
        // contents.
        progressDialog.dismiss();
    }

}
