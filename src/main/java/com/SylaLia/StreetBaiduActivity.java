/*
 * Shows a Baidu panorama for a point passed in the Intent. On first window focus it asks for
 * READ_PHONE_STATE through Acp. When the permission is granted, openStreet initialises
 * BMapManager, and the init callback creates a PanoramaView in code, adds it to layoutStreet and
 * points it at the coordinates. The title comes from "Intent_Title" in initData, and onDestroy
 * releases the panorama view if one was created.
 */
package com.SylaLia;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.MKGeneralListener;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.meldatia.ixvino.R;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

/**
 * 百度地图街景
 */

public class StreetBaiduActivity extends com.RalveTra.BaseActivity {

    /**
     * Null until the first focus gain, then the class name; it serves as a run-once flag for the
     * permission request.
     */
    private String TAG;
    @BindView(R.id.activity_street_textview_title)
    TextView tvTitle;
    /**
     * Not bound from the layout; it stays null until the init callback creates it, which is why
     * onDestroy checks it.
     */
    PanoramaView mPanoramaView;
    @BindView(R.id.layout_street)
    RelativeLayout layoutStreet;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSystemBarColor(Color.parseColor("#3BBAC9"));
        setSystemBarTxtColor(true);
        setContentView(R.layout.activity_street_baidu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPanoramaView != null) {
            mPanoramaView.destroy();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can be gained many times, for instance when the permission dialog closes; the TAG
        // check limits the request to the first gain.
        if (hasFocus && TAG == null) {
            TAG = getClass().getSimpleName();
            Acp.getInstance(this)
                    .request(new AcpOptions.Builder().setPermissions(android.Manifest.permission.READ_PHONE_STATE).build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {
                                    openStreet();
                                }

                                @Override
                                public void onDenied(List<String> permissions) {
                                    // Denial only shows a toast; openStreet is not called, so no
                                    // panorama view is added.
                                    Toast.makeText(StreetBaiduActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
                                }
                            });
        }
    }

    /**
     * Finishes only for the back image id; other views are ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.activity_street_imageview_back) {
            finish();
        }
    }

    @Override
    public void initWidget() {
    }

    @Override
    public void initData() {
        tvTitle.setText(getIntent().getStringExtra("Intent_Title"));
    }

    private void openStreet() {
        //初始化
        BMapManager bMapManager = new BMapManager(getApplicationContext());
        bMapManager.init(new MKGeneralListener() {
            @Override
            public void onGetPermissionState(int iError) {
                // The view is built here whatever iError value is passed in.
                mPanoramaView = new PanoramaView(getActivity());
                layoutStreet.addView(mPanoramaView);

                // 获取定位点的经纬度
                double[] latLng = getIntent().getDoubleArrayExtra("Intent_Data");
                // None of the listener's callbacks act. After the listener is set, setPanorama is
                // called with array index 1 first, index 0 second and 1 last; for {39.9, 116.4}
                // the call is setPanorama(116.4, 39.9, 1).
                mPanoramaView.setPanoramaViewListener(new PanoramaViewListener() {
                    @Override
                    public void onLoadPanoramaBegin() {
                        // 开始加载全景数据
                    }

                    @Override
                    public void onLoadPanoramaEnd(String s) {
                        // 加载全景数据完毕
                    }

                    @Override
                    public void onLoadPanoramaError(String s) {
                        // 加载全景数据失败
                    }

                    @Override
                    public void onDescriptionLoadEnd(String s) {
                        // 返回的状态信息
                    }

                    @Override
                    public void onMoveStart() {
                        // 开始移动
                    }

                    @Override
                    public void onMoveEnd() {
                        // 移动结束
                    }

                    @Override
                    public void onCustomMarkerClick(String s) {
                        // 点击自定义的Marker事件
                    }

                    @Override
                    public void onMessage(String s, int i) {
                    }
                });
//        根据经纬度设置全景图
                mPanoramaView.setPanorama(latLng[1], latLng[0], 1);
            }
        });
    }
}
