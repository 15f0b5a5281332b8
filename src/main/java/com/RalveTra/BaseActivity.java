/*
 * Base class for the app's FragmentActivity screens. onCreate makes the status bar transparent
 * with dark icons before calling super, then registers the activity with ActivityManager;
 * onDestroy removes it and unbinds ButterKnife unless the subclass called setManualBind. A
 * subclass's setContentView call rescales the content views through ViewReset, binds ButterKnife,
 * then runs initWidget and initData in that order, so both hooks can already use bound views. The
 * bar colours kept in fields are reapplied each time the window gains focus, and the first focus
 * gain sets windowTAG and calls windowHasInited. getResources resets the configuration to defaults
 * on every call, so system font scaling is ignored.
 */
package com.RalveTra;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.NorroRen.Form.ToastWindow;
import com.RalveTra.Mail.ActivityManager;

import java.io.File;

import mellow.util.LogSwitch;

/**
 * Activity主入口 避免重复添加动态配置 将常用API封装 提供一些常见回调
 */
@SuppressLint("Registered")     // 抽象类至少有一个子类，不需要warning
public abstract class BaseActivity extends FragmentActivity {

    protected String TAG = this.getClass().getSimpleName();        // 控制台打印
    /**
     * Each code gets a random offset of 0 to 999 per instance, so the ranges are 1000-1999,
     * 2001-3000, 3001-4000, 4001-5000 and 5001-6000 and never overlap.
     */
    protected final int RequestCode1 = (int) (Math.random() * 1000) + 1000;         // requestCode 起始索引1
    protected final int RequestCode2 = (int) (Math.random() * 1000) + 2001;         // requestCode 起始索引2
    protected final int RequestCode3 = (int) (Math.random() * 1000) + 3001;         // requestCode 起始索引3
    protected final int RequestCode4 = (int) (Math.random() * 1000) + 4001;         // requestCode 起始索引4
    public final int RequestCode_FnishActivity = (int) (Math.random() * 1000) + 5001;   // requestCode 起始索引5

    public final int INSTALL_PERMISS_CODE = 10086;

    /**
     * Both fields point at this instance; hasDestroy treats a null activity as a destroyed page.
     */
    protected Context context = this;        // activity上下文 可用于bind context 或toast
    protected FragmentActivity activity = this;     // 上下文 用于控制Activity操作
    private Unbinder unbinder;                                          // Butterknife解绑
    private boolean isManualBind;                                         // 是否手动控制butterknife

    private ToastWindow toastWindow;                                     // toast
    /**
     * Stays null until the first focus gain, then holds TAG, which keeps windowHasInited from
     * running again on later focus changes.
     */
    public String windowTAG;    //加载完window的Tag---统一activity的回调
    public void windowHasInited() {
        //子类继承使用
    }

    /**
     * Applied only in onWindowFocusChanged, so setNavigationBarColor takes effect at the next
     * focus gain.
     */
    private int barColorNavigation = Color.parseColor("#888888");    // 底部虚拟按键操作栏背景
    private int barColorSystemStatus = Color.parseColor("#FFFFFF");   // 系统状态栏背景色
    /**
     * @Description status状态栏字体图标颜色
     * @param isLightText 是否白色 (默认黑色)
     */
    protected void setSystemBarTxtColor(boolean isLightText) {
        // Does nothing below API 23. setSystemUiVisibility replaces all flags, so the
        // LAYOUT_STABLE flag set in onCreate is dropped here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isLightText) {                                     // 透明(使用backgroundColor)
                getWindow().getDecorView().setSystemUiVisibility(View.
                        SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else                                                  // 背景透明，显示黑色字体
                getWindow().getDecorView().setSystemUiVisibility(View.
                        SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
    /**
     * @Description redraw window method
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs on every focus gain, so a colour stored by setSystemBarColor or
        // setNavigationBarColor replaces the transparent status bar set in onCreate.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(barColorNavigation);
            getWindow().setStatusBarColor(barColorSystemStatus);
        }

        // windowHasInited must be called only after windowTAG is set; otherwise a focus change
        // during the callback could trigger it again.
        if (windowTAG == null && hasFocus) {
            windowTAG = TAG;
            windowHasInited();                  //加载完window的回调方法
        }
    }

    /**
     * @Description before onCreate method
     * @Tip OS版本动态兼容
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogSwitch.v(TAG, "onStart");
        // 状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // FLAG_TRANSLUCENT_STATUS must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added,
            // or the transparent status bar colour set below has no effect.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |  //清除半透明状态
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;  //布局延伸到状态栏
            decorView.setSystemUiVisibility(uiOptions);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);// 绘制系统状态栏
            getWindow().setStatusBarColor(Color.TRANSPARENT);   //设置状态栏背景颜色透明
        }
        // 状态栏深色字体
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above this replaces the flags set earlier: LAYOUT_STABLE is lost and
            // LIGHT_STATUS_BAR makes the status bar icons dark.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }


        super.onCreate(savedInstanceState);
        //把启动的Activity加入集合里面,在关闭时,统一进行关闭
        com.RalveTra.Mail.ActivityManager.add(this);


    }


    /**
     * @Description before onResume method
     */
    @Override
    protected void onResume() {
        LogSwitch.v(TAG, "onResume");
        super.onResume();
    }

    /**
     * onDestroy before method
     */
    @Override
    protected void onDestroy() {
        LogSwitch.v(TAG, "onDestroy");
        super.onDestroy();
        //把销毁Activity,从集合里面删除
        com.RalveTra.Mail.ActivityManager.remove(this);
        //BaseActivity childActivity可手动调用child_BaseApp unbind()方法
        if (!isManualBind) {
            if (unbinder != null) {
                unbinder.unbind();  //unbind Butterknife
            }
        }
    }


    /**
     * 重写 setContentView()方法
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);  //自动初始化ButterKnife
        //设置Window兼容分辨率
        ViewReset viewReset = new ViewReset();      // 动态配置分辨率兼容
        // Uses the same content root that getRootView returns and passes it to ViewReset in
        // width-scaling mode before binding, so ButterKnife binds the views after they are
        // rescaled.
        viewReset.setParams(this, ViewReset.SCALE_WIDTH);
        viewReset.setViewsSize(getWindow().getDecorView().findViewById(android.R.id.content));
        // 设置ButterKnife;
        unbinder = ButterKnife.bind(this);
        //控件初始化
        initWidget();
        //数据加载
        initData();

    }

    /**
     * 使用默认配置更新Resources(忽略系统字体缩放等设置)
     */
    @Override
    public Resources getResources() {
        // Builds a fresh default Configuration on each call and writes it into the shared
        // Resources. A font scale of 1.3 set by the user is reset to 1.0 before any string or
        // dimension lookup.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    //初始化Widget
    protected abstract void initWidget();
    //初始化Data
    protected abstract void initData();

    /**
     * @return 页面是否已经关闭
     * @title hasDestroy
     * @Description 用于网络、异步等 界面更新的判断
     */
    public boolean hasDestroy() {
        // After onDestroy the fragment manager reports isDestroyed() as true, so async callbacks
        // can check this before they touch views.
        if (activity == null || getSupportFragmentManager().isDestroyed()) {
            LogSwitch.w(TAG, "page has destroy!");
            return true;
        } else
            return false;
    }

    /**
     * @param barColor 系统状态栏背景颜色
     * 设置状态栏背景色
     */
    protected void setSystemBarColor(int barColor) {
        // Stored so that onWindowFocusChanged reapplies the same colour instead of a stale one.
        this.barColorSystemStatus = barColor;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(barColor);
        }
    }

    /**
     * @param barColor 虚拟底部按键背景
     * 设置底部背景色(窗口获得焦点时生效)
     */
    protected void setNavigationBarColor(int barColor) {
        this.barColorNavigation = barColor;
    }


    /**
     * @param time 超时时长(n分钟)
     * 使屏幕在固定时间内长亮
     */
    @SuppressWarnings("deprecation")
    protected void keepScreenLightOnTime(int time) {
        PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            // The lock is not kept in a field, so only the timeout releases it. The time is given
            // in minutes and converted to milliseconds, for example 5 becomes 5*60*1000 = 300000.
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, TAG);
            if (wl != null) {
                wl.acquire(time * 60 * 1000);
            }
        }
    }


    /**
     * @return 获取缓存路径
     */
    public String getCachePath() {
        File cacheFile;
        cacheFile = context.getCacheDir();

        // If mkdirs fails, the failure is only logged and the path is still returned.
        if (!cacheFile.exists())
            if (!cacheFile.mkdirs()) LogSwitch.e(TAG, "创建默认缓存目录失败");

        // The trailing slash lets callers append a file name directly.
        return cacheFile.toString() + "/";
    }

    /**
     * @title getRootView
     * @Description 获取根View
     */
    public View getRootView() {
        return getWindow().getDecorView().findViewById(android.R.id.content);

    }

    /**
     * butterknife:用于清除Child调用解决Dialog、PopuWindow嵌入时崩溃问题
     */
    protected void setManualBind() {
        // Must be called before the activity is destroyed for onDestroy to skip the automatic
        // unbind.
        isManualBind = true;
    }

    /**
     * Butterknife unbind
     */
    protected void unbind() {
        if (unbinder != null)
            unbinder.unbind();
    }

    public ToastWindow getToast() {
        // Created lazily on the first call, then reused for the rest of the activity's life.
        if (toastWindow == null)
            toastWindow = new ToastWindow(getActivity());

        return toastWindow;
    }

    public FragmentActivity getActivity() {
        return this;
    }


}
