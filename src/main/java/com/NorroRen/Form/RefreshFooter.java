/*
 * Load-more footer for XRefreshView: it inflates its layout into itself, sizes it with ViewReset
 * and keeps its views. Most footer callbacks do nothing; onStateRefreshing disables the
 * XRefreshView passed to callWhenNotAutoLoadMore, and showRemind switches between a spinning icon
 * and an end-of-list text. Its reported height is a fixed 75dp and isShowing is always false.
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
import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.callback.IFooterCallBack;
import com.meldatia.ixvino.R;

/**
 * 上拉刷新的脚布局
 */
public class RefreshFooter extends LinearLayout implements IFooterCallBack {

    private String TAG;

    private ImageView ivRemind; //提醒动画
    private TextView tvRemind;  //提醒文本
    private LinearLayout layoutRemind;  //提醒布局

    private XRefreshView xRefreshView;

    public RefreshFooter(Context context) {this(context, null);}

    public RefreshFooter(Context context, AttributeSet attrs) {this(context, attrs, 0);}

    public RefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public RefreshFooter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflating with this as root attaches the layout's children straight into this footer.
     */
    private void init(Context context) {
        TAG = getClass().getSimpleName();

        //加载布局
        View vRoot = LayoutInflater.from(context).inflate(R.layout.layout_refreshfooter, this);
        //根布局尺寸适配
        new ViewReset().setViewsSize(vRoot);

        //获取控件对象
        ivRemind = vRoot.findViewById(R.id.layout_refreshfooter_imageview_remind);
        tvRemind = vRoot.findViewById(R.id.layout_refreshfooter_textview_remind);
        layoutRemind = vRoot.findViewById(R.id.layout_refreshfooter_layout_remind);
    }

    //保存XRefreshView的引用
    @Override public void callWhenNotAutoLoadMore(XRefreshView xRefreshView) {
        // Stays null until the library calls this, which is why onStateRefreshing checks it.
        this.xRefreshView = xRefreshView;
    }

    @Override public void onStateReady() {

    }

    /**
     * Nothing in this class enables the view again; that is left to callers.
     */
    @Override public void onStateRefreshing() {
        //执行加载过程中，禁用XRefreshView
        if (xRefreshView != null) xRefreshView.setEnabled(false);
    }

    @Override public void onReleaseToLoadMore() {

    }

    @Override public void onStateFinish(boolean hideFooter) {

    }

    @Override public void onStateComplete() {

    }

    @Override public int getFooterHeight() {
        // A fixed 75dp converted to pixels, independent of the inflated layout's measured size.
        return new ViewReset().dp2px(75f);
    }

    @Override public void show(boolean show) {

    }

    @Override public boolean isShowing() {
        return false;
    }

    /**
     * 设置显示提醒
     * @param isLoading true 显示加载动画 ； false 显示"没有更多"
     */
    public void showRemind(boolean isLoading) {
        // Loading shows the rotating icon and hides the text layout; otherwise the text is set,
        // the icon hidden and its animation stopped, so only one of the two is visible.
        if (isLoading) {
            //显示加载中动画
            ivRemind.startAnimation(AnimManager.getRotateAnim());
            ivRemind.setVisibility(View.VISIBLE);
            layoutRemind.setVisibility(View.GONE);
        }
        else {
            //显示"没有更多"文本
            tvRemind.setText("我也是有底线的");
            ivRemind.setVisibility(View.GONE);
            ivRemind.clearAnimation();
            layoutRemind.setVisibility(View.VISIBLE);
        }
    }
}
