/*
 * Turns app requests into JSON strings and hands them to one HGTcpHelper for sending. Almost every
 * request method builds a LinkedHashMap whose "cmd" key holds the command type as uppercase hex.
 * It usually also holds a top-level "sid" and a "data" payload. The method serializes that map
 * with Gson, then wraps the int type, the JSON and the caller's ITcpReadCallback in an HGQueueData
 * passed to sendData. Callers get a shared instance through getInstance and can detach a callback
 * again with removeReadCallback.
 */
package com.ixvino.proxy;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.ixvino.HGBC;
import com.ixvino.core.HGQueueData;
import com.ixvino.core.HGTcpHelper;
import com.ixvino.core.ITcpReadCallback;
import com.ixvino.model.AddDeviceModel;
import com.ixvino.model.ChangePasswordRequestModel;
import com.ixvino.model.CommandModel;
import com.ixvino.model.DeviceListForGroupModel;
import com.ixvino.model.DeviceListForMapModel;
import com.ixvino.model.ExcdeptionListWhitoutCodeModel;
import com.ixvino.model.GeofenceRequestModel;
import com.ixvino.model.GetAddressModel;
import com.ixvino.model.HistoryModel;
import com.ixvino.model.RegisterModel;
import com.ixvino.model.SetCommandModel;
import com.ixvino.model.SetDeviceInfoModel;
import com.ixvino.utils.HGUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;


public class HGTcpProxy {
    /**
     * Shared instance handed out by getInstance; it is created on the first call and never reset
     * here.
     */
    private static HGTcpProxy gTcpProxy = null;

    public static HashMap gGroupMap;
    private HGTcpHelper mTcpHelper;

    /**
     * Lazily creates the shared proxy on the first call, and later calls return that same object.
     * The constructor is public too, so other instances, each with its own helper, can still be
     * made.
     */
    public static HGTcpProxy getInstance() {
        if (gTcpProxy == null) {
            gTcpProxy = new HGTcpProxy();
        }
        return gTcpProxy;
    }

    public HGTcpProxy() {
        // Each proxy owns one helper, and every request method below sends through this single
        // object.
        mTcpHelper = new HGTcpHelper();
    }

    /**
     * Delegates to the helper's removeReadListener with the callback exactly as given.
     */
    public void removeReadCallback(ITcpReadCallback callback) {
        mTcpHelper.removeReadListener(callback);
    }

    public void appLogin(String userName, String pwd, ITcpReadCallback callback) {
        // Recreates the helper if the field is null; the methods from appRegister onward skip this
        // check and rely on the constructor's assignment.
        if (mTcpHelper == null) {
            mTcpHelper = new HGTcpHelper();
        }
        Gson gson = new Gson();
        // Command types go out as uppercase hex with at least two digits: type 10 becomes "0A",
        // 255 becomes "FF" and 256 becomes "100".
        String cmdStr = String.format("%02X", HGBC.CMD.CMD_TYPE_LOGIN);
        // LinkedHashMap keeps insertion order, so the JSON starts with "cmd"; every request method
        // builds its map this way.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        // A plain HashMap, so the order of UserName and Pwd in the output isn't fixed; unlike most
        // later methods, there is no top-level "sid".
        Map<String, Object> data = new HashMap<>();
        data.put("UserName", userName);
        data.put("Pwd", pwd);
        map.put("data", data);
        String json = gson.toJson(map);
        // Bundles the int command type, the JSON and the callback; sendData receives this bundle,
        // not the raw string.
        HGQueueData queueData = new HGQueueData(HGBC.CMD.CMD_TYPE_LOGIN, json, callback);
        mTcpHelper.sendData(queueData);
    }

    public void homePage(String group_id, ITcpReadCallback callback) {
        if (mTcpHelper == null) {
            mTcpHelper = new HGTcpHelper();
        }
        // A fastjson JSONObject is a Map, so Gson writes it as a nested object: group_id "5" gives
        // {"cmd":"..","data":{"group_id":"5"}}.
        JSONObject data = new JSONObject();
        data.put("group_id", group_id);
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", HGBC.CMD.CMD_TYPE_ACCOUNTINFO);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("data", data);
        String json = gson.toJson(map);

        HGQueueData queueData = new HGQueueData(HGBC.CMD.CMD_TYPE_ACCOUNTINFO, json, callback);
        mTcpHelper.sendData(queueData);
    }


    /**
     * Sends an imei and a time range; startTime and endTime go out as unquoted JSON numbers.
     */
    public void formParking(String imei, long startTime, long endTime, ITcpReadCallback callback) {
        if (mTcpHelper == null) {
            mTcpHelper = new HGTcpHelper();
        }
        JSONObject data = new JSONObject();
        data.put("imei", imei);
        data.put("startTime", startTime);
        data.put("endTime", endTime);
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", HGBC.CMD.CMD_TYPE_FORM_PARKING);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("data", data);
        String json = gson.toJson(map);

        HGQueueData queueData = new HGQueueData(HGBC.CMD.CMD_TYPE_FORM_PARKING, json, callback);
        mTcpHelper.sendData(queueData);
    }

    /**
     * Same payload as formParking, only under the mileage command type.
     */
    public void formMileage(String imei, long startTime, long endTime, ITcpReadCallback callback) {
        if (mTcpHelper == null) {
            mTcpHelper = new HGTcpHelper();
        }
        JSONObject data = new JSONObject();
        data.put("imei", imei);
        data.put("startTime", startTime);
        data.put("endTime", endTime);
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", HGBC.CMD.CMD_TYPE_FORM_MILEAGE);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("data", data);
        String json = gson.toJson(map);

        HGQueueData queueData = new HGQueueData(HGBC.CMD.CMD_TYPE_FORM_MILEAGE, json, callback);
        mTcpHelper.sendData(queueData);
    }

    /**
     * Data holds only the imei, the same shape as installInfo.
     */
    public void formCmd(String imei, ITcpReadCallback callback) {
        if (mTcpHelper == null) {
            mTcpHelper = new HGTcpHelper();
        }
        JSONObject data = new JSONObject();
        data.put("imei", imei);
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", HGBC.CMD.CMD_TYPE_FORM_CMD);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("data", data);
        String json = gson.toJson(map);

        HGQueueData queueData = new HGQueueData(HGBC.CMD.CMD_TYPE_FORM_CMD, json, callback);
        mTcpHelper.sendData(queueData);
    }
    /**
     * Same payload as formParking, only under the alarm command type.
     */
    public void formAlarm(String imei, long startTime, long endTime, ITcpReadCallback callback) {
        if (mTcpHelper == null) {
            mTcpHelper = new HGTcpHelper();
        }
        JSONObject data = new JSONObject();
        data.put("imei", imei);
        data.put("startTime", startTime);
        data.put("endTime", endTime);
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", HGBC.CMD.CMD_TYPE_FORM_ALARM);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("data", data);
        String json = gson.toJson(map);

        HGQueueData queueData = new HGQueueData(HGBC.CMD.CMD_TYPE_FORM_ALARM, json, callback);
        mTcpHelper.sendData(queueData);
    }

    /**
     * Data holds only the imei; the reply arrives through the callback, not as a return value.
     */
    public void installInfo(String imei, ITcpReadCallback callback) {
        if (mTcpHelper == null) {
            mTcpHelper = new HGTcpHelper();
        }
        JSONObject data = new JSONObject();
        data.put("imei", imei);
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", HGBC.CMD.CMD_TYPE_INSTALLINFO);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("data", data);
        String json = gson.toJson(map);

        HGQueueData queueData = new HGQueueData(HGBC.CMD.CMD_TYPE_INSTALLINFO, json, callback);
        mTcpHelper.sendData(queueData);
    }
    /**
     * The caller supplies data as any object, and Gson writes its fields or map entries as the
     * data value without checking them.
     */
    public void updateInstallInfo(Object data, ITcpReadCallback callback) {
        if (mTcpHelper == null) {
            mTcpHelper = new HGTcpHelper();
        }
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", HGBC.CMD.CMD_TYPE_UPDATEINSTALLINFO);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("data", data);
        String json = gson.toJson(map);

        HGQueueData queueData = new HGQueueData(HGBC.CMD.CMD_TYPE_UPDATEINSTALLINFO, json, callback);
        mTcpHelper.sendData(queueData);
    }

    /**
     * Unlike the other methods, it builds no JSON and queues no HGQueueData; it only delegates to
     * the helper's logout.
     */
    public void appLogout(String sid, ITcpReadCallback callback) {
        if (mTcpHelper == null) {
            mTcpHelper = new HGTcpHelper();
        }
        mTcpHelper.logout();
    }

    /**
     * The model's six String fields become the data object, and there is no top-level sid.
     */
    public void appRegister(RegisterModel model, ITcpReadCallback callback) {
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", HGBC.CMD.CMD_TYPE_REGISTER);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("data", model);
        String json = gson.toJson(map);
        HGQueueData queueData = new HGQueueData(HGBC.CMD.CMD_TYPE_REGISTER, json, callback);
        mTcpHelper.sendData(queueData);
    }

    public void appModfiyPwd(ChangePasswordRequestModel requestModel, ITcpReadCallback callback) {
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", HGBC.CMD.CMD_TYPE_MODIFYPWD);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        // Sid appears twice, at top level as "sid" and inside data as "Sid", because Gson writes
        // the model's public fields by name; the methods below repeat this.
        map.put("sid", requestModel.Sid);
        map.put("data", requestModel);
        String json = gson.toJson(map);
        HGQueueData queueData = new HGQueueData(HGBC.CMD.CMD_TYPE_MODIFYPWD, json, callback);
        mTcpHelper.sendData(queueData);
    }

    /**
     * The whole AddDeviceModel, including PWD and sChar, becomes the data object.
     */
    public void appAddDevice(AddDeviceModel requestModel, ITcpReadCallback callback) {
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", HGBC.CMD.CMD_TYPE_BINDDEV);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("sid", requestModel.Sid);
        map.put("data", requestModel);
        String json = gson.toJson(map);
        HGQueueData queueData = new HGQueueData(HGBC.CMD.CMD_TYPE_BINDDEV, json, callback);
        mTcpHelper.sendData(queueData);
    }

    public void appAddFence(GeofenceRequestModel model, ITcpReadCallback callback) {
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", HGBC.CMD.CMD_TYPE_ADDFENCE);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("sid", model.Sid);
        map.put("data", model);
        String json = gson.toJson(map);
        // Logs the full request JSON at error level under HGBC.TAG before queuing it; several
        // methods below do the same.
        Log.e(HGBC.TAG, "appAddFence " + json);
        HGQueueData queueData = new HGQueueData(HGBC.CMD.CMD_TYPE_ADDFENCE, json, callback);
        mTcpHelper.sendData(queueData);
    }


    /**
     * Unless the caller changes them, the model's defaults send page 1 and limit 30.
     */
    public void appAlarmList(ExcdeptionListWhitoutCodeModel model, ITcpReadCallback callback) {
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", HGBC.CMD.CMD_TYPE_GETALARMLIST);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("sid", model.Sid);
        map.put("data", model);
        String json = gson.toJson(map);
        Log.e(HGBC.TAG, "appAlarmList " + json);
        HGQueueData queueData = new HGQueueData(HGBC.CMD.CMD_TYPE_GETALARMLIST, json, callback);
        mTcpHelper.sendData(queueData);
    }

    /**
     * The int fields are always written (children 1, page 1, limit 15, sleep 0, group_id 0 unless
     * set), while status and key are left out while null.
     */
    public void appDeviceList(DeviceListForGroupModel model, ITcpReadCallback callback) {
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", HGBC.CMD.CMD_TYPE_GETDEVLIST);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("sid", model.Sid);
        map.put("data", model);
        String json = gson.toJson(map);
        Log.e(HGBC.TAG, "appDeviceList " + json);
        HGQueueData queueData = new HGQueueData(HGBC.CMD.CMD_TYPE_GETDEVLIST, json, callback);
        mTcpHelper.sendData(queueData);
    }

    /**
     * The lat and lon doubles go out as JSON numbers inside data, next to imei and Sid.
     */
    public void appAddress(GetAddressModel model, ITcpReadCallback callback) {
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", HGBC.CMD.CMD_TYPE_POSITION);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("sid", model.Sid);
        map.put("data", model);
        String json = gson.toJson(map);
        Log.e(HGBC.TAG, "appDeviceList " + json);
        HGQueueData queueData = new HGQueueData(HGBC.CMD.CMD_TYPE_POSITION, json, callback);
        mTcpHelper.sendData(queueData);
    }


    /**
     * Err is included in data whenever the caller has set it.
     */
    public void appModfiyDeviceInfo(SetDeviceInfoModel model, ITcpReadCallback callback) {
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", HGBC.CMD.CMD_TYPE_MODFIYDEVINFO);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("sid", model.Sid);
        map.put("data", model);
        String json = gson.toJson(map);
        Log.e(HGBC.TAG, "appModfiyDeviceInfo " + json);
        HGQueueData queueData = new HGQueueData(HGBC.CMD.CMD_TYPE_MODFIYDEVINFO, json, callback);
        mTcpHelper.sendData(queueData);
    }


    /**
     * Data carries only DevSN and Sid from the model.
     */
    public void appDeviceLocationInfo(DeviceListForMapModel model, ITcpReadCallback callback) {
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", HGBC.CMD.CMD_TYPE_GETDEVLOCATION);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("sid", model.Sid);
        map.put("data", model);
        String json = gson.toJson(map);
        Log.e(HGBC.TAG, "appDeviceLocationInfo " + json);
        HGQueueData queueData = new HGQueueData(HGBC.CMD.CMD_TYPE_GETDEVLOCATION, json, callback);

        mTcpHelper.sendData(queueData);
    }

    /**
     * page and LBS are ints, so they are always sent; DevSN and the two DateTime strings are left
     * out while null.
     */
    public void appHistoryLine(HistoryModel model, ITcpReadCallback callback) {
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", HGBC.CMD.CMD_TYPE_GETDEVHISTORY);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("sid", model.Sid);
        map.put("data", model);
        String json = gson.toJson(map);
        Log.e(HGBC.TAG, "appHistoryLine " + json);
        HGQueueData queueData = new HGQueueData(HGBC.CMD.CMD_TYPE_GETDEVHISTORY, json, callback);
        mTcpHelper.sendData(queueData);
    }

    /**
     * The model's version is left out of data while it is null.
     */
    public void appCommandList(SetCommandModel model, ITcpReadCallback callback) {
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", HGBC.CMD.CMD_TYPE_GETCOMMANDLIST);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("sid", model.Sid);
        map.put("data", model);
        String json = gson.toJson(map);
        Log.e(HGBC.TAG, "appCommandList " + json);
        HGQueueData queueData = new HGQueueData(HGBC.CMD.CMD_TYPE_GETCOMMANDLIST, json, callback);
        mTcpHelper.sendData(queueData);
    }

    /**
     * Overwrites Sid and sChar with HGUtils.getCurLoginSid and HGUtils.getDeviceNumber, whatever
     * the caller set, then maps CmdKey to a type. Example: CmdKey "BP84" gives
     * CMD_TYPE_SETWORKMODE, whose hex goes into "cmd" and whose int goes into the HGQueueData.
     */
    public void appSendCmd(CommandModel model, ITcpReadCallback callback) {
        Gson gson = new Gson();

        String sid = HGUtils.getCurLoginSid();
        String sChar = HGUtils.getDeviceNumber();
        model.sChar = sChar;
        model.Sid = sid;

        // Must run before CmdKey is cleared below, and CmdKey must be non-null or equals throws.
        int cmdType = model.cmdKey2CmdType();
        String cmdStr = String.format("%02X", cmdType);
        // Clearing CmdKey makes Gson leave it out of data. The model is changed in place, so
        // sending it again needs CmdKey set anew.
        model.CmdKey = null;
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("sid", model.Sid);
        // Data carries every non-null String field plus all eight int fields (open and Week1 to
        // Week7), which are always written and are 0 by default.
        map.put("data", model);
        String json = gson.toJson(map);
        Log.e(HGBC.TAG, "appCommandList " + json);
        HGQueueData queueData = new HGQueueData(cmdType, json, callback);
        mTcpHelper.sendData(queueData);
    }

    /**
     * Works like appSendCmd but sends no data object: sid, sChar, time and period sit at top level
     * beside cmd. The model is still changed: Sid and sChar are overwritten and CmdKey is cleared.
     */
    public void appSendCmdPower(CommandModel model, String time, String period, ITcpReadCallback callback) {
        Gson gson = new Gson();

        String sid = HGUtils.getCurLoginSid();
        String sChar = HGUtils.getDeviceNumber();
        model.sChar = sChar;
        model.Sid = sid;

        int cmdType = model.cmdKey2CmdType();
        String cmdStr = String.format("%02X", cmdType);
        model.CmdKey = null;

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("sid", model.Sid);
        map.put("sChar", model.sChar);
        map.put("time", time);
        map.put("period", period);
        String json = gson.toJson(map);
        Log.e(HGBC.TAG, "appCommandList " + json);
        HGQueueData queueData = new HGQueueData(cmdType, json, callback);
        mTcpHelper.sendData(queueData);
    }

    /**
     * Builds the JSON by hand with a fixed "4a" cmd string, while the queue entry uses
     * CMD_TYPE_POWER. Values are pasted in unescaped. cmdKey, sid, sChar and time are quoted, so
     * they must not contain quotes or backslashes. period is unquoted, so it must already be a
     * valid JSON value such as a number.
     */
    public void appSendCmdPower(String cmdKey, String time, String period, ITcpReadCallback callback) {
        String sid = HGUtils.getCurLoginSid();
        String sChar = HGUtils.getDeviceNumber();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cmd_key", cmdKey);
        jsonObject.put("sid", sid);
        jsonObject.put("sChar", sChar);
        jsonObject.put("time", time);
        jsonObject.put("period", period);
         // Example: cmdKey "K", sid "s", sChar "d", time "t" and period "30" give
         // {"cmd":"4a","data":{"cmd_key":"K","Sid":"s","sChar":"d","time":"t","period":30}}.
         String json = "{\"cmd\":\"4a\",\"data\":" +
                 "{\"cmd_key\":\""+cmdKey+"\",\"Sid\":\""+sid+"\",\"sChar\":\""+sChar+"\",\"time\":\""+time+"\",\"period\":"+period+"}}";
        HGQueueData queueData = new HGQueueData(HGBC.CMD.CMD_TYPE_POWER, json, callback);
        mTcpHelper.sendData(queueData);
    }

}
