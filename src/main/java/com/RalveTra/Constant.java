package com.RalveTra;

/** Values that the requests and saved settings share. */
public class Constant {
    /** SharedPreferencesUtils.getLoginType: logged in with a user account. */
    public static final Integer LoginType_User = 0;
    /** SharedPreferencesUtils.getLoginType: logged in with a device's IMEI. */
    public static final Integer LoginType_Device = 1;
    /** The map whose coordinates the travel requests ask for. */
    public static final String MapType = "AMap";
}
