/*
 * Defines a base fragment that builds its view through abstract hooks in a fixed order. First the
 * subclass inflates the view, then `ViewReset` adjusts its sizes, then ButterKnife binds fields
 * against it, and only then are widgets and data initialised. The returned `Unbinder` is kept so
 * that either `unbind()` or `onDestroy` can release it. `onDestroy` releases it only after
 * `setManualBind()` has been called. Helper methods give access to the cache directory and the
 * keyboard, and check whether the host is gone.
 */
package com.NorroRen;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.RalveTra.ViewReset;

import java.io.File;

import mellow.util.LogSwitch;

public abstract class BaseFragment extends Fragment {
    public Unbinder unbinder;

    public String TAG;

    /**
     * `Math.random()` is in [0,1), so the added part is 0 to 999. That gives ranges of
     * 10000–10999, 20001–21000, 30001–31000 and 40001–41000. These ranges never overlap, so the
     * four codes always differ, but each instance draws new values.
     */
    protected final int RequestCode1 = ((int) (Math.random() * 1000.0)) + 10000;
    protected final int RequestCode2 = ((int) (Math.random() * 1000.0)) + 20001;
    protected final int RequestCode3 = ((int) (Math.random() * 1000.0)) + 30001;
    protected final int RequestCode4 = ((int) (Math.random() * 1000.0)) + 40001;

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initWidget(View rootView);

    protected abstract void initData();

    private View vRoot;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // `TAG` is assigned here rather than at construction, so it stays null until the view is
        // first created.
        TAG = getClass().getSimpleName();
        LogSwitch.v(TAG, "onCreateView");
        vRoot = createView(inflater, container, savedInstanceState);
        new ViewReset().setViewsSize(vRoot);

        // Binding must follow `createView` because ButterKnife looks up the annotated views inside
        // `vRoot`. It must precede `initWidget`/`initData` so that both hooks see bound fields.
        unbinder = ButterKnife.bind(this, vRoot);

        initWidget(vRoot);
        initData();

        return vRoot;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogSwitch.v(TAG, "onPause");
    }

    @Override
    public void onDestroy() {
        LogSwitch.v(TAG, "onDestroy");
        super.onDestroy();

        // Release happens here only when `setManualBind()` was called; otherwise the binding stays
        // until someone calls `unbind()`. Nulling the field makes a second release a no-op.
        if (isManualBind && unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public ViewGroup getRootView() {
        return ((ViewGroup) vRoot);
    }


    public abstract void windowInitialized();

    public abstract void setSelected(boolean isSelected);

    // 绑定是否手动
    private boolean isManualBind;

    protected void setManualBind() {
        isManualBind = true;
    }

    public void unbind() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public abstract void setData(Object data);

    public void setDateRange(String[]strings){

    }
    /**
     * Returns "" when the fragment is detached; otherwise it returns the cache directory with a
     * trailing "/", so callers can append a file name directly.
     */
    protected String getCachePath() {
        if (getActivity() == null) return "";

        File cachePath = getActivity().getCacheDir();
        if (!cachePath.exists()) {
            boolean mkdir = cachePath.mkdirs();
            if (!mkdir) LogSwitch.e(TAG, "创建默认缓存目录失败");
        }

        return cachePath.toString() + "/";
    }

    public void hideKeyboard(EditText editText) {
        if (getActivity() == null) return;

        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Reports destroyed (true) both when there is no host activity and when its fragment manager
     * is already destroyed; false only when both checks pass.
     */
    public boolean hasDestroy() {
        if (getActivity() != null && !getActivity().getSupportFragmentManager().isDestroyed())
            return false;

        LogSwitch.w(TAG, "page has destroy!");
        return true;
    }
}
