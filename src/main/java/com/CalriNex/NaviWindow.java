/*
 * Bottom sheet that offers two external map apps for navigating to a LatLng. initWidget inflates
 * the layout and sets the window to bottom, full width. The overridden setContentView captures the
 * two option views that bindListener needs, so it must run before bindListener. showWindow stores
 * the target and shows the sheet. A tap closes the sheet and, if the chosen app is installed,
 * starts it with a navigation URI; otherwise it shows a toast.
 */
package com.CalriNex;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.meldatia.ixvino.R;

public class NaviWindow extends BaseDialog implements View.OnClickListener {

    private TextView tvAmap;//高德地图
    private TextView tvBaidu;//百度地图
    /**
     * Set only by showWindow; a tap after a plain show() would find it null.
     */
    private LatLng mLatLng;//显示的位置

    public NaviWindow(Context context) {
        super(context);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        tvAmap = view.findViewById(R.id.tv_amap);
        tvBaidu = view.findViewById(R.id.tv_baidu);
    }

    @Override
    protected void initWidget() {
        setContentView(getViewByLayout(R.layout.layout_window_navi));
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = this.getWindow();
        if (window != null) {
            // Anchored to the bottom edge, matching the parent's width and wrapping the content's
            // height.
            window.setGravity(Gravity.BOTTOM);//显示在底部
            window.setWindowAnimations(R.style.DialogAnimations); // 添加动画
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    @Override
    protected void bindListener() {
        tvAmap.setOnClickListener(this);
        tvBaidu.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void showWindow(LatLng latLng) {
        // Stored before show so that any tap already has a target.
        this.mLatLng = latLng;

        this.show();
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, so the sheet closes whether the app launches or a toast appears.
        dismiss();
        if (v == tvAmap) {//高德地图
            if (isAppInstalled("com.autonavi.minimap")) {
                // The first app receives the stored coordinates unchanged, and setPackage
                // restricts the intent to that app.
                LatLng latLng = new LatLng(mLatLng.latitude, mLatLng.longitude);
                String uri = "androidamap://navi?sourceApplication=我的位置&lat=" + latLng.latitude + "&lon=" + latLng.longitude + "&dev=0";
                Intent amapNaviIntent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
                amapNaviIntent.setPackage("com.autonavi.minimap");
                mActivity.startActivity(amapNaviIntent);
            } else {
                Toast.makeText(mActivity, "未安装高德地图", Toast.LENGTH_SHORT).show();
            }
        } else if (v == tvBaidu) {//百度地图
            if (isAppInstalled("com.baidu.BaiduMap")) {
                Intent intent = new Intent();
                // The second app receives coordinates converted by gcj02tobd09. Its intent names
                // no package and relies on the URI scheme to find a handler.
                LatLng latLng = gcj02tobd09(new LatLng(mLatLng.latitude, mLatLng.longitude));
                intent.setData(Uri.parse("baidumap://map/navi?location=" + latLng.latitude + "," + latLng.longitude + "&type=TIME" +
                        "&src=thirdapp.navi.hndist.sydt" +
                        "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end"));
                mActivity.startActivity(intent); // 启动调用
            } else {
                Toast.makeText(mActivity, "未安装百度地图", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Converts (longitude, latitude) to a polar radius and angle, adjusts each by small sine and
     * cosine terms, converts back, and adds fixed offsets. Because x is longitude and y is
     * latitude, the result is built as (bdLat, bdLon).
     */
    private LatLng gcj02tobd09(LatLng latLng) {
        double x_pi = Math.PI * 3000.0 / 180.0;
        double x = latLng.longitude, y = latLng.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bdLon = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        return new LatLng(bdLat, bdLon);
    }

    /**
     * Returns true when the package manager finds info for the name. A missing package throws
     * NameNotFoundException, which is logged and reported as false.
     */
    private boolean isAppInstalled(String packagename) {
        PackageInfo packageInfo;
        try {
            packageInfo = mActivity.getPackageManager()
                    .getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        return packageInfo != null;
    }
}
