/*
 * Header view for XRefreshView pull-to-refresh: it inflates its layout into itself and updates a
 * title and a rotating logo from the library's state callbacks. isRefreshing gates onHeaderMove so
 * the release prompt is set once per pull; onStateNormal and onStateReady clear it, while
 * onHeaderMove and onStateRefreshing set it.
 */
package com.NorroRen.Form;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.RalveTra.Form.AnimManager;
import com.RalveTra.ViewReset;
import com.andview.refreshview.callback.IHeaderCallBack;
import com.meldatia.ixvino.R;

/**
 * 下拉刷新的头布局
 */
public class RefreshHeader extends LinearLayout implements IHeaderCallBack {

    private String TAG;
    private Context context;
    /**
     * Also set by onHeaderMove once the pull threshold is reached, so true means the title has
     * left its pull prompt.
     */
    private boolean isRefreshing;   //是否正在刷新

    private TextView tvTitle; //当前标题
    private ImageView ivLoading;  //加载图片

    public RefreshHeader(Context context) {this(context, null);}

    public RefreshHeader(Context context, AttributeSet attrs) {this(context, attrs, 0);}

    public RefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public RefreshHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflating with this as root attaches the layout's children directly to this LinearLayout.
     */
    private void init(Context context) {
        TAG = getClass().getSimpleName();
        this.context = context;

        //加载布局
        View vRoot = LayoutInflater.from(context).inflate(R.layout.layout_refreshheader, this);
        //根布局尺寸适配
        new ViewReset().setViewsSize(vRoot);

        //获取控件对象
        tvTitle = vRoot.findViewById(R.id.layout_refreshheader_textview_remind);
        ivLoading = vRoot.findViewById(R.id.layout_refreshheader_imageview_logo);
    }

    @Override public int getHeaderHeight() {
        // Measured height, which is 0 until the view has been measured.
        return getMeasuredHeight();
    }

    @Override public void show() {

    }

    @Override public void hide() {

    }

    /***
     * 重置表状态
     */
    @Override public void onStateNormal() {
        ivLoading.clearAnimation();
        tvTitle.setText("继续下拉开始刷新");
        isRefreshing = false;
    }

    /***
     * 松开刷新
     */
    @Override public void onStateReady() {
        isRefreshing = false;

    }

    /***
     * 刷新中...
     */
    @Override
    public void onStateRefreshing() {
        ivLoading.startAnimation(AnimManager.getRotateAnim());
        tvTitle.setText("正在刷新");
        isRefreshing = true;

    }

    /***
     * 刷新完成
     */
    @Override public void onStateFinish(boolean success) {
        ivLoading.clearAnimation();
        // isRefreshing is left true here; it resets only in onStateNormal or onStateReady.
        tvTitle.setText(success ? "刷新完成" : "刷新失败");
    }

    @Override public void setRefreshTime(long time) {

    }

    /***
     * 下拉头部回调，拉动比例达到1时提示松开刷新
     */
    @Override public void onHeaderMove(double fraction, int offsetX, int offsetY) {
        // Example: fractions 0.6 then 1.1 then 1.4 set the prompt once, at 1.1; the flag then
        // blocks the later move.
        if (!isRefreshing && fraction >= 1) {
            isRefreshing = true;
            tvTitle.setText("松开后刷新");
        }
    }

}
