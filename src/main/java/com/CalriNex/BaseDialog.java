/*
 * Abstract base for transparent-style dialogs that must be created from an Activity. The
 * constructor runs initWidget, initData and bindListener in that order. getViewByLayout inflates a
 * layout, passes it through ViewReset and keeps it as the root view returned by getWindowRootView.
 */
package com.CalriNex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.RalveTra.ViewReset;
import com.meldatia.ixvino.R;

public abstract  class BaseDialog extends Dialog {
    protected Context mContext;
    protected Activity mActivity;
    protected String TAG;
    protected View vRoot;

    public BaseDialog(Context context) {
        super(context,R.style.Dialog_Trans);
        init(context);
    }

    /**
     * Runs inside the superclass constructor, so subclass field initializers have not run yet when
     * the three hooks are called.
     */
    private void init(Context context){
        TAG = getClass().getSimpleName();
        mContext = context;
        // The cast throws ClassCastException if the context is not an Activity.
        mActivity = (Activity) mContext;
        initWidget();
        initData();
        bindListener();
    }

    protected abstract void initWidget();
    protected abstract void initData();
    protected abstract void bindListener();

    protected View getViewByLayout(int resource){
        new ViewReset().setParams(mContext,0);
        // The throwaway LinearLayout only supplies layout parameters; with attachToRoot false, the
        // inflated view stays unattached.
        vRoot = mActivity.getLayoutInflater().inflate(resource,new LinearLayout(mContext),false);
        new ViewReset().setViewsSize(vRoot.getRootView());
        return vRoot;
    }
    protected View getWindowRootView(){
        return vRoot;
    }
    //获取所处Activity内容区域
    protected View getActivityRootView(){
        return mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
    }
}
