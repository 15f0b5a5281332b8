/*
 * Implements a focusable drop-down popup placed just under an anchor view. Its single entry opens
 * `DeviceDetailsActivity` and then closes the popup. `showPopupWindow` toggles it, showing it when
 * hidden and dismissing it when shown.
 */
package com.NorroRen;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.SylaLia.DeviceDetailsActivity;
import com.RalveTra.ToolsClass;
import com.meldatia.ixvino.R;

public class HomePopWindown extends PopupWindow{
    private Context mContext;
    private View conentView;
    public HomePopWindown(Context context) {
        mContext = context;
        // 获取LayoutInflater
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 加载文件
        conentView = inflater.inflate(R.layout.popwindow_home, null);
        setContentView(conentView);
        // 设置宽高
        this.setWidth(480);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();

        // A background drawable, here fully transparent, lets outside touches dismiss the popup.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //初始化view
        initView(conentView);
    }

    private void initView(View conent){
        LinearLayout modifyLly = conent.findViewById(R.id.modify_device_msg_llty);
        modifyLly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改设备信息
                ToolsClass.startNewAcyivity(mContext, DeviceDetailsActivity.class);
                // Dismissed after starting the activity so the popup does not remain over the old
                // screen.
                HomePopWindown.this.dismiss();
            }
        });
    }

    /**
     * 显示popWindow
     */
    public void showPopupWindow(View parent) {
        int[] parent_location = new int[2];
        parent.getLocationInWindow(parent_location);
        // This overwrites the window coordinates just fetched, so screen coordinates are used for
        // placement.
        parent.getLocationOnScreen(parent_location);
        // Example: an anchor at screen (300, 100) with height 60 gives a popup at (280, 160), 20
        // px left of the anchor and just below it.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAtLocation(parent, Gravity.NO_GRAVITY,parent_location[0] - 20, parent_location[1] + parent.getHeight());
        } else {
            this.dismiss();
        }
    }
}
