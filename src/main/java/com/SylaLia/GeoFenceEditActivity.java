/*
 * Adds a circular geofence for the selected device (HGUtils.getDeviceNumber). The centre starts at
 * the device's last position, as HomeMainActivity saved it, and moves with a long press on the
 * map; the seek bar sets the radius in steps of 100 m. The add button opens AddFenceAlarmDialog for
 * the fence's name and alarm type, and the fence then goes out with HGTcpProxy.appAddFence
 * (cmd 51). A reply with errCode 0 closes the screen; any other reply keeps it open.
 */
package com.SylaLia;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.CalriNex.AddFenceAlarmDialog;
import com.RalveTra.AppManager;
import com.RalveTra.SharedPreferencesUtils;
import com.RalveTra.ToolsClass;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.ixvino.HGBC;
import com.ixvino.core.ITcpReadCallback;
import com.ixvino.model.GeofenceRequestModel;
import com.ixvino.model.RBaseModel;
import com.ixvino.proxy.HGTcpProxy;
import com.ixvino.utils.HGUtils;
import com.meldatia.ixvino.R;

import java.util.ArrayList;
import java.util.List;

public class GeoFenceEditActivity extends BaseActivity implements
        AddFenceAlarmDialog.AddFenceDialogOnClick {
    private static final int RADIUS_STEP = 100;
    private static final int RADIUS_MAX = 5000;
    private static final double EARTH_RADIUS = 6378137.0;

    private Context context;
    private TextureMapView mMapView;
    private AMap mAMap;
    private TextView radiusTv;
    private SeekBar radiusSb;
    private TextView addTv;
    private Dialog progressDialog;
    private AddFenceAlarmDialog mAddFenceAlarmDialog;

    private LatLng centerLatLng;
    private int radius = 500;
    private String fenceName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_geofence_edit);
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        context = this;

        mMapView = findViewById(R.id.geofence_edit_map);
        radiusTv = findViewById(R.id.geofence_edit_radius_tv);
        radiusSb = findViewById(R.id.geofence_edit_radius_sb);
        addTv = findViewById(R.id.geofence_edit_add_tv);
        addTv.setOnClickListener(this);

        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.setOnMapLongClickListener(new AMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                centerLatLng = latLng;
                drawFence();
            }
        });

        radiusSb.setMax(RADIUS_MAX / RADIUS_STEP - 1);
        radiusSb.setProgress(radius / RADIUS_STEP - 1);
        radiusSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                radius = (progress + 1) * RADIUS_STEP;
                drawFence();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // 设备最后的位置 (HomeMainActivity.setTracInfoWindow)
        String lat = SharedPreferencesUtils.getLatitude(context);
        String lon = SharedPreferencesUtils.getLongitude(context);
        if (lat.length() > 0 && lon.length() > 0) {
            centerLatLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centerLatLng, 15));
        }
        drawFence();

        progressDialog = new ToolsClass().createLoadingDialog(context,
                getResources().getString(R.string.app_Loding));
        mAddFenceAlarmDialog = new AddFenceAlarmDialog(context, R.style.dialog);
        mAddFenceAlarmDialog.setOnClick(this);
    }

    /** The centre marker and the circle's edge, as a closed line of 72 points. */
    private void drawFence() {
        radiusTv.setText(getResources().getString(R.string.Geofence_Radius) + ":" + radius
                + getResources().getString(R.string.Geofence_Meter));
        mAMap.clear();
        if (centerLatLng == null) {
            return;
        }
        mAMap.addMarker(new MarkerOptions().position(centerLatLng).title(fenceName).icon(
                BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.geofence_mark_default))));
        double dLat = Math.toDegrees(radius / EARTH_RADIUS);
        double dLon = dLat / Math.cos(Math.toRadians(centerLatLng.latitude));
        List<LatLng> edge = new ArrayList<LatLng>();
        for (int i = 0; i <= 72; i++) {
            double a = Math.toRadians(i * 5);
            edge.add(new LatLng(centerLatLng.latitude + dLat * Math.sin(a),
                    centerLatLng.longitude + dLon * Math.cos(a)));
        }
        mAMap.addPolyline(new PolylineOptions().addAll(edge)
                .color(getResources().getColor(R.color.geofence_edge)).width(6f));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == addTv) {
            if (centerLatLng == null) {
                Toast.makeText(context, getResources().getString(R.string.geofence_edit_no_center),
                        Toast.LENGTH_SHORT).show();
            } else if (!mAddFenceAlarmDialog.isShowing()) {
                mAddFenceAlarmDialog.show();
            }
        }
    }

    @Override
    public void onConfirmClick(String GeofenceName, int AlarmType) {
        // cmd 51 carries the device, the centre and the radius; the name titles the centre marker.
        fenceName = GeofenceName;
        drawFence();
        GeofenceRequestModel model = new GeofenceRequestModel();
        model.Sid = HGUtils.getCurLoginSid();
        model.sChar = HGUtils.getDeviceNumber();
        model.Long = String.valueOf(centerLatLng.longitude);
        model.Lati = String.valueOf(centerLatLng.latitude);
        model.Radius = String.valueOf(radius);
        progressDialog.show();
        HGTcpProxy.getInstance().appAddFence(model, iTcpReadCallback);
    }

    private ITcpReadCallback iTcpReadCallback = new ITcpReadCallback() {
        @Override
        public void onTcpReadSuccess(final RBaseModel rModel) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    if (rModel.errCode == HGBC.ERRCODE.ERRCODE_OK) {
                        Toast.makeText(context, getResources().getString(R.string.settings_success),
                                Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(context, getResources().getString(R.string.settings_fail),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public void onTcpReadFailed() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    Toast.makeText(context, getResources().getString(R.string.settings_fail),
                            Toast.LENGTH_SHORT).show();
                }
            });
        }
    };

    @Override
    protected String getActivityTitle() {
        return getResources().getString(R.string.Geofence_Title);
    }

    @Override
    protected void onClickForRightIv() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HGTcpProxy.getInstance().removeReadCallback(iTcpReadCallback);
        mMapView.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }
}
