/*
 * Base for popup windows bound to a FragmentActivity: construction stores the context, casts it to
 * FragmentActivity, then calls the subclass hooks initWidget and initData in that order.
 * Subclasses build their content with getViewByLayout, which also keeps the root view for
 * getWindowRootView.
 */
package com.NorroRen.Form;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.RalveTra.BaseActivity;

public abstract class BaseWindow extends PopupWindow {

    protected String TAG;

    //上下文对象
    protected Context context;

    //Activity对象
    protected FragmentActivity activity;

    public BaseWindow(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        TAG = getClass().getSimpleName();
        this.context = context;
        activity = (FragmentActivity) context;
        // Runs inside the superclass constructor, before any subclass field initializers execute.
        initWidget();
        initData();
    }

    private View vRoot;
    //获取一个布局的根view
    protected View getViewByLayout(int layout) {
        FragmentActivity mActivity = (FragmentActivity) context;
        // A throwaway LinearLayout parent lets the layout's root params resolve without attaching
        // it.
        vRoot = mActivity.getLayoutInflater().inflate(layout, new LinearLayout(context), false);
        return vRoot;
    }

    /**
     * 获取窗口(BaseWindow)的根View
     */
    protected View getWindowRootView() {return vRoot;}

    /**
     * 获取BaseActivity的根View
     */
    protected View getActivityRootView() {
        return ( (BaseActivity) activity ).getRootView();
    }

    //初始化界面控件
    protected abstract void initWidget();

    //初始化数据
    protected abstract void initData();
}
