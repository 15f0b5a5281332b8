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
    private static HGTcpProxy gTcpProxy = null;

    public static HashMap gGroupMap;
    private HGTcpHelper mTcpHelper;

    public static HGTcpProxy getInstance() {
        if (gTcpProxy == null) {
            gTcpProxy = new HGTcpProxy();
        }
        return gTcpProxy;
    }

    public HGTcpProxy() {
        mTcpHelper = new HGTcpHelper();
    }

    public void removeReadCallback(ITcpReadCallback callback) {
        mTcpHelper.removeReadListener(callback);
    }

    public void appLogin(String userName, String pwd, ITcpReadCallback callback) {
        if (mTcpHelper == null) {
            mTcpHelper = new HGTcpHelper();
        }
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", 2);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        Map<String, Object> data = new HashMap<>();
        data.put("UserName", userName);
        data.put("Pwd", pwd);
        map.put("data", data);
        String json = gson.toJson(map);
        HGQueueData queueData = new HGQueueData(2, json, callback);
        mTcpHelper.sendData(queueData);
    }

    public void homePage(String group_id, ITcpReadCallback callback) {
        if (mTcpHelper == null) {
            mTcpHelper = new HGTcpHelper();
        }
        JSONObject data = new JSONObject();
        data.put("group_id", group_id);
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", 148);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("data", data);
        String json = gson.toJson(map);

        HGQueueData queueData = new HGQueueData(148, json, callback);
        mTcpHelper.sendData(queueData);
    }


    public void formParking(String imei, long startTime, long endTime, ITcpReadCallback callback) {
        if (mTcpHelper == null) {
            mTcpHelper = new HGTcpHelper();
        }
        JSONObject data = new JSONObject();
        data.put("imei", imei);
        data.put("startTime", startTime);
        data.put("endTime", endTime);
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", 150);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("data", data);
        String json = gson.toJson(map);

        HGQueueData queueData = new HGQueueData(150, json, callback);
        mTcpHelper.sendData(queueData);
    }

    public void formMileage(String imei, long startTime, long endTime, ITcpReadCallback callback) {
        if (mTcpHelper == null) {
            mTcpHelper = new HGTcpHelper();
        }
        JSONObject data = new JSONObject();
        data.put("imei", imei);
        data.put("startTime", startTime);
        data.put("endTime", endTime);
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", 149);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("data", data);
        String json = gson.toJson(map);

        HGQueueData queueData = new HGQueueData(149, json, callback);
        mTcpHelper.sendData(queueData);
    }

    public void formCmd(String imei, ITcpReadCallback callback) {
        if (mTcpHelper == null) {
            mTcpHelper = new HGTcpHelper();
        }
        JSONObject data = new JSONObject();
        data.put("imei", imei);
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", 146);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("data", data);
        String json = gson.toJson(map);

        HGQueueData queueData = new HGQueueData(146, json, callback);
        mTcpHelper.sendData(queueData);
    }
    public void formAlarm(String imei, long startTime, long endTime, ITcpReadCallback callback) {
        if (mTcpHelper == null) {
            mTcpHelper = new HGTcpHelper();
        }
        JSONObject data = new JSONObject();
        data.put("imei", imei);
        data.put("startTime", startTime);
        data.put("endTime", endTime);
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", 151);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("data", data);
        String json = gson.toJson(map);

        HGQueueData queueData = new HGQueueData(151, json, callback);
        mTcpHelper.sendData(queueData);
    }

    public void installInfo(String imei, ITcpReadCallback callback) {
        if (mTcpHelper == null) {
            mTcpHelper = new HGTcpHelper();
        }
        JSONObject data = new JSONObject();
        data.put("imei", imei);
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", 112);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("data", data);
        String json = gson.toJson(map);

        HGQueueData queueData = new HGQueueData(112, json, callback);
        mTcpHelper.sendData(queueData);
    }
    public void updateInstallInfo(Object data, ITcpReadCallback callback) {
        if (mTcpHelper == null) {
            mTcpHelper = new HGTcpHelper();
        }
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", 113);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("data", data);
        String json = gson.toJson(map);

        HGQueueData queueData = new HGQueueData(113, json, callback);
        mTcpHelper.sendData(queueData);
    }

    public void appLogout(String sid, ITcpReadCallback callback) {
        if (mTcpHelper == null) {
            mTcpHelper = new HGTcpHelper();
        }
        mTcpHelper.logout();
    }

    public void appRegister(RegisterModel model, ITcpReadCallback callback) {
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", 1);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("data", model);
        String json = gson.toJson(map);
        HGQueueData queueData = new HGQueueData(1, json, callback);
        mTcpHelper.sendData(queueData);
    }

    public void appModfiyPwd(ChangePasswordRequestModel requestModel, ITcpReadCallback callback) {
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", 5);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("sid", requestModel.Sid);
        map.put("data", requestModel);
        String json = gson.toJson(map);
        HGQueueData queueData = new HGQueueData(5, json, callback);
        mTcpHelper.sendData(queueData);
    }

    public void appAddDevice(AddDeviceModel requestModel, ITcpReadCallback callback) {
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", 6);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("sid", requestModel.Sid);
        map.put("data", requestModel);
        String json = gson.toJson(map);
        HGQueueData queueData = new HGQueueData(6, json, callback);
        mTcpHelper.sendData(queueData);
    }

    public void appAddFence(GeofenceRequestModel model, ITcpReadCallback callback) {
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", 81);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("sid", model.Sid);
        map.put("data", model);
        String json = gson.toJson(map);
        Log.e(HGBC.TAG, "appAddFence " + json);
        HGQueueData queueData = new HGQueueData(81, json, callback);
        mTcpHelper.sendData(queueData);
    }


    public void appAlarmList(ExcdeptionListWhitoutCodeModel model, ITcpReadCallback callback) {
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", 147);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("sid", model.Sid);
        map.put("data", model);
        String json = gson.toJson(map);
        Log.e(HGBC.TAG, "appAlarmList " + json);
        HGQueueData queueData = new HGQueueData(147, json, callback);
        mTcpHelper.sendData(queueData);
    }

    public void appDeviceList(DeviceListForGroupModel model, ITcpReadCallback callback) {
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", 7);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("sid", model.Sid);
        map.put("data", model);
        String json = gson.toJson(map);
        Log.e(HGBC.TAG, "appDeviceList " + json);
        HGQueueData queueData = new HGQueueData(7, json, callback);
        mTcpHelper.sendData(queueData);
    }

    public void appAddress(GetAddressModel model, ITcpReadCallback callback) {
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", 16);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("sid", model.Sid);
        map.put("data", model);
        String json = gson.toJson(map);
        Log.e(HGBC.TAG, "appDeviceList " + json);
        HGQueueData queueData = new HGQueueData(16, json, callback);
        mTcpHelper.sendData(queueData);
    }


    public void appModfiyDeviceInfo(SetDeviceInfoModel model, ITcpReadCallback callback) {
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", 8);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("sid", model.Sid);
        map.put("data", model);
        String json = gson.toJson(map);
        Log.e(HGBC.TAG, "appModfiyDeviceInfo " + json);
        HGQueueData queueData = new HGQueueData(8, json, callback);
        mTcpHelper.sendData(queueData);
    }


    public void appDeviceLocationInfo(DeviceListForMapModel model, ITcpReadCallback callback) {
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", 82);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("sid", model.Sid);
        map.put("data", model);
        String json = gson.toJson(map);
        Log.e(HGBC.TAG, "appDeviceLocationInfo " + json);
        HGQueueData queueData = new HGQueueData(82, json, callback);

        mTcpHelper.sendData(queueData);
    }

    public void appHistoryLine(HistoryModel model, ITcpReadCallback callback) {
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", 84);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("sid", model.Sid);
        map.put("data", model);
        String json = gson.toJson(map);
        Log.e(HGBC.TAG, "appHistoryLine " + json);
        HGQueueData queueData = new HGQueueData(84, json, callback);
        mTcpHelper.sendData(queueData);
    }

    public void appCommandList(SetCommandModel model, ITcpReadCallback callback) {
        Gson gson = new Gson();
        String cmdStr = String.format("%02X", 98);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmd", cmdStr);
        map.put("sid", model.Sid);
        map.put("data", model);
        String json = gson.toJson(map);
        Log.e(HGBC.TAG, "appCommandList " + json);
        HGQueueData queueData = new HGQueueData(98, json, callback);
        mTcpHelper.sendData(queueData);
    }

    public void appSendCmd(CommandModel model, ITcpReadCallback callback) {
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
        map.put("data", model);
        String json = gson.toJson(map);
        Log.e(HGBC.TAG, "appCommandList " + json);
        HGQueueData queueData = new HGQueueData(cmdType, json, callback);
        mTcpHelper.sendData(queueData);
    }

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

    public void appSendCmdPower(String cmdKey, String time, String period, ITcpReadCallback callback) {
        String sid = HGUtils.getCurLoginSid();
        String sChar = HGUtils.getDeviceNumber();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cmd_key", cmdKey);
        jsonObject.put("sid", sid);
        jsonObject.put("sChar", sChar);
        jsonObject.put("time", time);
        jsonObject.put("period", period);
         String json = "{\"cmd\":\"4a\",\"data\":" +
                 "{\"cmd_key\":\""+cmdKey+"\",\"Sid\":\""+sid+"\",\"sChar\":\""+sChar+"\",\"time\":\""+time+"\",\"period\":"+period+"}}";
        HGQueueData queueData = new HGQueueData(74, json, callback);
        mTcpHelper.sendData(queueData);
    }

}
