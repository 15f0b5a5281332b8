/*
 * Keeps the current login details, organisation and selected device in one private
 * SharedPreferences file, and converts timestamps between two text layouts. Every accessor reaches
 * that file through the static Context stored by init, so init must run before any other call.
 * Each save method writes with apply and its matching get method reads the same literal key. Reads
 * fall back to an empty string, or 0 for the org id, when the key was never written.
 */
package com.ixvino.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ixvino.HGBC;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HGUtils {

    /**
     * Set only by init and never null-checked, so any accessor called before init throws
     * NullPointerException.
     */
    private static Context gAppContext = null;

    // this is a sharedPreference name
    private static String HGShareName = "IxviNoShareName";

    // USE THIS FUNCTION TO INIT CLASS
    public static void init(Context context) {
        // The reference is held in a static field for the life of the process, so passing an
        // Activity keeps that Activity reachable after it finishes.
        gAppContext = context;
    }

    /** save currect login account's sid
     *
     * @param strSid
     */
    public static void saveCurLoginSid(String strSid) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // getCurLoginSid sees the new value straight away.
        gAppContext.getSharedPreferences(HGShareName, Activity.MODE_PRIVATE).edit().putString("IxviNo-LoginSid", strSid).apply();
    }

    /** get currect login account's sid
     *
     * @return
     */
    public static String getCurLoginSid() {
        // Returns "" when nothing was saved, which callers cannot tell apart from a saved empty
        // sid.
        return gAppContext.getSharedPreferences(HGShareName, Activity.MODE_PRIVATE).getString("IxviNo-LoginSid", "");
    }

    /** save currect login account's name
     *
     * @param strName
     */
    public static void saveCurLoginName(String strName) {
        gAppContext.getSharedPreferences(HGShareName, Activity.MODE_PRIVATE).edit().putString("IxviNo-LoginName", strName).apply();

    }

    public static String getCurLoginName() {
        return gAppContext.getSharedPreferences(HGShareName, Activity.MODE_PRIVATE).getString("IxviNo-LoginName", "");
    }

    /**
     * Clears both the name and the password keys but leaves the sid, group id, org and device keys
     * in place.
     */
    public static void removeCurLoginName() {
        // Each removal is a separate edit with its own apply, so the two keys are written
        // independently.
        gAppContext.getSharedPreferences(HGShareName, Activity.MODE_PRIVATE).edit().remove("IxviNo-LoginName").apply();
        gAppContext.getSharedPreferences(HGShareName, Activity.MODE_PRIVATE).edit().remove("IxviNo-LoginPwd").apply();

    }

    public static void clearWithlogout() {

    }

    /** save currect login account's password
     *
     * @param strPwd
     */
    public static void saveCurLoginPwd(String strPwd) {
        gAppContext.getSharedPreferences(HGShareName, Activity.MODE_PRIVATE).edit().putString("IxviNo-LoginPwd", strPwd).apply();

    }

    /** get currect login account's password
     *
     * @return
     */
    public static String getCurLoginPwd() {
        return gAppContext.getSharedPreferences(HGShareName, Activity.MODE_PRIVATE).getString("IxviNo-LoginPwd", "");
    }

    /** save currect account's group id
     *
     * @param strId
     */
    public static void saveAccountGroupId(String strId) {
        gAppContext.getSharedPreferences(HGShareName, Activity.MODE_PRIVATE).edit().putString("IxviNo-gid", strId).apply();

    }

    /**currect login account's group id
     *
     * @return
     */
    public static String getAccountGroupId() {
        return gAppContext.getSharedPreferences(HGShareName, Activity.MODE_PRIVATE).getString("IxviNo-gid", "");
    }

    public static void saveCurOrgId(int nOrgId) {
        gAppContext.getSharedPreferences(HGShareName, Activity.MODE_PRIVATE).edit().putInt("IxviNo-OrgID", nOrgId).apply();

    }
    public static int getCurOrgId() {
        // Falls back to 0 when no org id has been saved, so 0 cannot be told apart from "not set".
        return gAppContext.getSharedPreferences(HGShareName, Activity.MODE_PRIVATE).getInt("IxviNo-OrgID", 0);
    }
    public static void saveCurOrgName(String strName) {
        gAppContext.getSharedPreferences(HGShareName, Activity.MODE_PRIVATE).edit().putString("IxviNo-OrgName", strName).apply();

    }
    public static String getCurOrgName() {
        return gAppContext.getSharedPreferences(HGShareName, Activity.MODE_PRIVATE).getString("IxviNo-OrgName", "");
    }
    /** device serial number
     *
     * @param strDevNumber
     */
    public static void saveDeviceNumber(String strDevNumber) {
        // Paired with getDeviceNumber through the key "IxviNo-DevSn"; the two keys must stay
        // identical.
        gAppContext.getSharedPreferences(HGShareName, Activity.MODE_PRIVATE).edit().putString("IxviNo-DevSn", strDevNumber).apply();

    }
    /** device serial number
     *
     * @return
     */
    public static String getDeviceNumber() {
        return gAppContext.getSharedPreferences(HGShareName, Activity.MODE_PRIVATE).getString("IxviNo-DevSn", "");
    }
    /** device name
     *
     * @param strDevName
     */
    public static void saveDeviceName(String strDevName) {
        gAppContext.getSharedPreferences(HGShareName, Activity.MODE_PRIVATE).edit().putString("IxviNo-DevName", strDevName).apply();

    }
    /** device name
     *
     * @return
     */
    public static String getDeviceName() {
        return gAppContext.getSharedPreferences(HGShareName, Activity.MODE_PRIVATE).getString("IxviNo-DevName", "");
    }

    /** save the device version
     *
     * @param strDevVersion
     */
    public static void saveSelectDeviceVersion(String strDevVersion) {
        gAppContext.getSharedPreferences(HGShareName, Activity.MODE_PRIVATE).edit().putString("IxviNo-DevVersion", strDevVersion).apply();

    }
    /** get the device version
     *
     * @return
     */
    public static String getSelectDeviceVersion() {
        return gAppContext.getSharedPreferences(HGShareName, Activity.MODE_PRIVATE).getString("IxviNo-DevVersion", "");
    }

    /** save the device model
     *
     * @param strDevModel
     */
    public static void saveSelectDeviceModel(String strDevModel) {
        gAppContext.getSharedPreferences(HGShareName, Activity.MODE_PRIVATE).edit().putString("IxviNo-DevModel", strDevModel).apply();

    }
    /** get the device model
     *
     * @return
     */
    public static String getSelectDeviceModel() {
        return gAppContext.getSharedPreferences(HGShareName, Activity.MODE_PRIVATE).getString("IxviNo-DevModel", "");
    }

    /**
     * change time format
     */
    public static String timeFormat(String time) {
        try {
            // Parsing and formatting both use the default time zone, so the clock time is carried
            // over without any shift.
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
            Date d = f.parse(time);
            f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return f.format(d);
        } catch (Exception e) {
            // Any failure is caught here, including a ParseException on malformed text or a
            // NullPointerException on null input.
            Log.e(HGBC.TAG, "Exception " + e);
        }
        // On failure the input comes back unchanged, so null returns null and bad text is passed
        // through as it was.
        return time;

    }
    /**
     * change time format
     */
    public static String timeFormatyyyyMMdd(String time) {
        // The reverse of timeFormat: it reads the dashed and colon-separated form and writes the
        // compact 14-digit form, and it also returns the input unchanged if parsing fails.
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = f.parse(time);
            f = new SimpleDateFormat("yyyyMMddHHmmss");
            return f.format(d);
        } catch (Exception e) {
            Log.e(HGBC.TAG, "Exception " + e);
        }
        return time;

    }


}
