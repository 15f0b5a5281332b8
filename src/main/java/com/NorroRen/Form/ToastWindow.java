/*
 * Shows a toast-like popup with a success or failure icon and a message, placed bottom-centre 75dp
 * above the activity root, and closes it through a delayed Flag_Dismiss message on handler. Views
 * are bound in setContentView, which initWidget calls during construction. showCustomWindow adds a
 * delay in seconds and a listener that gets false when the timer closes the window and true when
 * it is dismissed while the timer is still pending.
 */
package com.NorroRen.Form;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.RalveTra.Form.DismissListener;
import com.RalveTra.ViewReset;
import com.meldatia.ixvino.R;

import mellow.util.LogSwitch;

/**
 * 信息提示窗口
 */
public class ToastWindow extends BaseWindow {

    public static float DelayTimeDefault = 1000;

    /**
     * 延时关闭标记
     */
    private final int Flag_Dismiss = 0;

    //类型图标
    @BindView(R.id.layout_toast_imageview_type)
    ImageView ivType;

    //提示内容
    @BindView(R.id.layout_toast_textview_message)
    TextView tvMessage;

    /**
     * Set by showCustomWindow and cleared on every dismiss, so a listener is notified at most
     * once.
     */
    private DismissListener mDismissListener;

    public ToastWindow(Context context) {
        super(context);
    }

    @Override public void setContentView(View contentView) {
        super.setContentView(contentView);

        //字段绑定
        ButterKnife.bind(this, contentView);

        //根布局尺寸适配
        new ViewReset().setViewsSize(contentView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Non-focusable so the activity keeps input; an outside-touchable window with a background
        // drawable closes on taps outside it.
        setFocusable(false);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    protected void initWidget() {
        // Runs from the BaseWindow constructor, before this class's handler field is initialised,
        // so nothing here may use handler.
        setContentView(getViewByLayout(R.layout.layout_toast));
    }

    @Override
    protected void initData() {

    }

    @Override public void dismiss() {
        super.dismiss();

        // The message is still queued only when dismissal came early, from an outside tap or a
        // direct call; on the timer path handleMessage has already dequeued it, so true is
        // reported only for early closes.
        if (handler.hasMessages(Flag_Dismiss)) {
            if (mDismissListener != null)
                mDismissListener.dissmiss(true);
        }
        if (mDismissListener != null) mDismissListener = null;
    }

    /**
     * 显示一个需要自动关闭的提示信息，调用方无法得知状态
     *
     * @param isSuccess 是否成功类型提示
     * @param message   提示信息
     */
    public void showDefaultWindow(boolean isSuccess, String message) {
        ivType.setImageResource(isSuccess ? R.drawable.ic_toast_success
                                          : R.drawable.ic_toast_fail);
        tvMessage.setText(message);
        try {
            //显示在底部居中，距离75dp的位置
            int yOffset = new ViewReset().dp2px(75f);
            showAtLocation(getActivityRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset);

            // Removing first keeps at most one pending close, so showing again restarts the timer.
            handler.removeMessages(Flag_Dismiss);
            handler.sendEmptyMessageDelayed(Flag_Dismiss, 1000L);
        } catch (Exception e) {
            //Activity未运行时显示窗口会抛出异常
            LogSwitch.e(TAG, "Activity未运行时显示Window:" + activity.getClass().getName());
        }
    }

    /**
     * 显示一个占用时间为delayTime的提示
     * @param isSuccess 是否成功
     * @param msg 提示信息
     * @param delayTime 自动结束时间(秒)
     * @param listener 关闭的监听
     */
    public void showCustomWindow(boolean isSuccess, String msg, float delayTime, DismissListener listener) {
        mDismissListener = listener;
        ivType.setImageResource(isSuccess ? R.drawable.ic_toast_success
                                          : R.drawable.ic_toast_fail);
        tvMessage.setText(msg);
        try {
            //显示在底部居中，距离75dp的位置
            int yOffset = new ViewReset().dp2px(75f);
            showAtLocation(getActivityRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset);

            handler.removeMessages(Flag_Dismiss);
            // Seconds to milliseconds, truncated: 2.5 becomes 2500 ms, 0.0009 becomes 0.
            handler.sendEmptyMessageDelayed(Flag_Dismiss, (long) (delayTime * 1000));
        } catch (Exception e) {
            //Activity未运行时显示窗口会抛出异常
            LogSwitch.e(TAG, "Activity未运行时显示Window:" + activity.getClass().getName());
        }
    }

    private Handler handler = new Handler() {
        @Override public void handleMessage(Message msg) {
            switch (msg.what) {
                case Flag_Dismiss:
                    if (mDismissListener != null)
                        mDismissListener.dissmiss(false);
                    // Runs after the listener got false; the message is no longer queued, so
                    // dismiss does not also report true.
                    ToastWindow.this.dismiss();
                    break;
            }
        }
    };
}
