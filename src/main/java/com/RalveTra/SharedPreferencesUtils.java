package com.RalveTra;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings, one pair of static methods per setting, each pair reading and writing
 * the same key of one private preferences file.
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "IxviNoSettings";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    private static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    private static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void saveRememberPwdState(Context context, boolean remember) {
        putBoolean(context, "RememberPwdState", remember);
    }

    public static boolean getRememberPwdState(Context context) {
        return sp(context).getBoolean("RememberPwdState", false);
    }

    public static void saveLoginSuccess(Context context, boolean success) {
        putBoolean(context, "LoginSuccess", success);
    }

    public static boolean getLoginSuccess(Context context) {
        return sp(context).getBoolean("LoginSuccess", false);
    }

    /** -1 until the user has agreed to the privacy terms. */
    public static void saveFirstID(Context context, int id) {
        putInt(context, "FirstID", id);
    }

    public static int getFirstID(Context context) {
        return sp(context).getInt("FirstID", -1);
    }

    public static void saveIsFullScreen(Context context, boolean fullScreen) {
        putBoolean(context, "IsFullScreen", fullScreen);
    }

    public static boolean getIsFullScreen(Context context) {
        return sp(context).getBoolean("IsFullScreen", false);
    }

    /** Milliseconds between two refreshes of the watched device. */
    public static void saveTrackingRefreshTime(Context context, int time) {
        putInt(context, "TrackingRefreshTime", time);
    }

    public static int getTrackingRefreshTime(Context context) {
        return sp(context).getInt("TrackingRefreshTime", 10000);
    }

    /** Milliseconds between two alarm checks. */
    public static void saveMonitorRefreshTime(Context context, int time) {
        putInt(context, "MonitorRefreshTime", time);
    }

    public static int getMonitorRefreshTime(Context context) {
        return sp(context).getInt("MonitorRefreshTime", 10000);
    }

    /** 0 line, 1 points, 2 both. */
    public static void saveDrawHistroyTrackType(Context context, int type) {
        putInt(context, "DrawHistroyTrackType", type);
    }

    public static int getDrawHistroyTrackType(Context context) {
        return sp(context).getInt("DrawHistroyTrackType", 0);
    }

    public static void saveShowLBSCheck(Context context, boolean show) {
        putBoolean(context, "ShowLBSCheck", show);
    }

    public static boolean getShowLBSCheck(Context context) {
        return sp(context).getBoolean("ShowLBSCheck", false);
    }

    public static void saveIsReceiveNotificaitonMsg(Context context, boolean receive) {
        putBoolean(context, "IsReceiveNotificaitonMsg", receive);
    }

    public static boolean getIsReceiveNotificaitonMsg(Context context) {
        return sp(context).getBoolean("IsReceiveNotificaitonMsg", true);
    }

    public static void saveIsHasNotificaitonSound(Context context, boolean sound) {
        putBoolean(context, "IsHasNotificaitonSound", sound);
    }

    public static boolean getIsHasNotificaitonSound(Context context) {
        return sp(context).getBoolean("IsHasNotificaitonSound", true);
    }

    public static void saveIsNotificaitonNightFree(Context context, boolean nightFree) {
        putBoolean(context, "IsNotificaitonNightFree", nightFree);
    }

    public static boolean getIsNotificaitonNightFree(Context context) {
        return sp(context).getBoolean("IsNotificaitonNightFree", false);
    }

    /** "HH:mm" */
    public static void saveNotificationStartTime(Context context, String time) {
        putString(context, "NotificationStartTime", time);
    }

    public static String getNotificationStartTime(Context context) {
        return sp(context).getString("NotificationStartTime", "22:00");
    }

    /** "HH:mm" */
    public static void saveNotificationEndTime(Context context, String time) {
        putString(context, "NotificationEndTime", time);
    }

    public static String getNotificationEndTime(Context context) {
        return sp(context).getString("NotificationEndTime", "08:00");
    }

    /** The alarm types chosen in AlarmTypeDialog, as Gson's JSON of a ReturnExceptionTypeModel. */
    public static void saveReturnExceptionTypeModel(Context context, String json) {
        putString(context, "ReturnExceptionTypeModel", json);
    }

    public static String getReturnExceptionTypeModel(Context context) {
        return sp(context).getString("ReturnExceptionTypeModel", "");
    }

    /** The alarm types left out of the alarm list. */
    public static void saveExclude(Context context, String exclude) {
        putString(context, "Exclude", exclude);
    }

    public static String getExclude(Context context) {
        return sp(context).getString("Exclude", "");
    }

    public static void saveLatitude(Context context, String latitude) {
        putString(context, "Latitude", latitude);
    }

    public static void saveLongitude(Context context, String longitude) {
        putString(context, "Longitude", longitude);
    }

    /** The selected device's last position, as HomeMainActivity saved it ("" if never). */
    public static String getLatitude(Context context) {
        return sp(context).getString("Latitude", "");
    }

    public static String getLongitude(Context context) {
        return sp(context).getString("Longitude", "");
    }

    /** Constant.LoginType_User or Constant.LoginType_Device. */
    public static int getLoginType(Context context) {
        return sp(context).getInt("LoginType", Constant.LoginType_User);
    }

    public static int getDeviceModel(Context context) {
        return sp(context).getInt("DeviceModel", 0);
    }

    public static int getUserID(Context context) {
        return sp(context).getInt("UserID", 0);
    }

    public static int getDeviceID(Context context) {
        return sp(context).getInt("DeviceID", 0);
    }

    public static int getImeiUserId(Context context) {
        return sp(context).getInt("ImeiUserId", 0);
    }

    public static String getUserName(Context context) {
        return sp(context).getString("UserName", "");
    }

    public static String getAlarmMonitorLastTime(Context context) {
        return sp(context).getString("AlarmMonitorLastTime", "");
    }
}
