/*
 * Base for dialogs built on an Activity: the constructor applies a fixed theme and then runs
 * initWidget, initData and bindListener in that order, and subclasses can inflate content through
 * getViewByLayout, which keeps the root for getWindowRootView.
 */
package com.RalveTra.window;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.RalveTra.ViewReset;
import com.meldatia.ixvino.R;

public abstract class BaseDialog extends Dialog {

    protected String TAG;

    protected Activity activity;

    protected Context context;

    private View vRoot;

    public BaseDialog(Context context) {
        super(context, R.style.Dialog_Trans);
        init(context);
    }

    private void init(Context context) {
        TAG = this.getClass().getSimpleName();
        this.context = context;
        // The context must be an Activity or this cast throws.
        this.activity = (Activity) context;
        // These hooks run inside the superclass constructor, so subclass fields are still unset
        // when they execute.
        initWidget();
        initData();
        bindListener();
    }

    protected View getViewByLayout(int layoutId) {
        vRoot = activity.getLayoutInflater().inflate(layoutId, new LinearLayout(context), false);
        ViewReset viewReset = new ViewReset();
        viewReset.setViewsSize(vRoot.getRootView());
        return vRoot;
    }

    protected View getWindowRootView() {
        return vRoot;
    }

    protected View getActivityRootView() {
        return activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    protected abstract void initWidget();

    protected void bindListener() {

    }

    protected abstract void initData();

}
