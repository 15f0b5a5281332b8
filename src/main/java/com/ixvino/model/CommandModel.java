/*
 * Carries the parameters of one device command. appSendCmd first calls cmdKey2CmdType to turn
 * CmdKey into the numeric command type, then serializes the model with Gson as the data object.
 * Gson writes public fields under their own names and leaves out null ones, so most parameters
 * here are null Strings that stay out of the JSON until they are set.
 */
package com.ixvino.model;

import com.ixvino.HGBC;

public class CommandModel {

    /**
     * Starts as "" so cmdKey2CmdType can compare it with no null check; a null here makes equals
     * throw.
     */
    public String CmdKey = "";
    public String Sid;
    public String sChar;

    public String time = null;
    public String workTime = null;
    public String Type = null;
    public String Num = null;
    public String Num1 = null;
    public String Num2 = null;
    public String phoneNumber1 = null;
    public String IP = null;
    public String Port = null;
    public String MCount = null;

    public String Speed = null;
    public String Time1 = null;
    public String Time2 = null;
    public String Time3 = null;
    public String Time4 = null;
    public String OffOn = null;
    public String Mode = null;


    /**
     * Primitive ints are always serialized, so open and Week1 to Week7 go out as 0 when left
     * untouched.
     */
    public int open = 0;
    public int Week1 = 0;
    public int Week2 = 0;
    public int Week3 = 0;
    public int Week4 = 0;
    public int Week5 = 0;
    public int Week6 = 0;
    public int Week7 = 0;

    public String cmd_key = null;
    public String Flag = null;
    public String IsEnabled = null;
    public String PhoneNumber = null;
    public String Language = null;
    public String Minutes = null;
    public String Interval = null;
    public String WorkMode = null;
    public String ModeValue = null;
    public String Value = null;
    public String TimeStamp = null;
    public String APN = null;
    public String MonitorPhone = null;
    public String PlateNo = null;
    public String PlateColor = null;
    public String Voltage = null;
    public String SOSNumber = null;
    public String MaxSpeed = null;

    public CommandModel() {
    }

    // Maps the command key to the protocol command type; unknown keys give 0.
    public int cmdKey2CmdType() {
        // Starting value, returned only when the key is "DP03" or "MODE_2" (see the last branch).
        int cmdType = HGBC.CMD.CMD_TYPE_HEARTINTERVAL;

        // In this if-else chain the first match wins: "BP07" gives CMD_TYPE_SETTIMEINTERVAL and
        // "BP61" gives CMD_TYPE_REBOOT.
        if (CmdKey.equals("BP07") || CmdKey.equals("WP02") || CmdKey.equals("MODE_1")) {
            cmdType = HGBC.CMD.CMD_TYPE_SETTIMEINTERVAL;
        } else if (CmdKey.equals("BP11") || CmdKey.equals("BP77") || CmdKey.equals("BP78")) {
            cmdType = HGBC.CMD.CMD_TYPE_SETSOS;
        } else if (CmdKey.equals("BP64") || CmdKey.equals("BP78")) {
            cmdType = HGBC.CMD.CMD_TYPE_SETIPHOST;
        } else if (CmdKey.equals("BP84")) {
            cmdType = HGBC.CMD.CMD_TYPE_SETWORKMODE;
        } else if (CmdKey.equals("BP85")) {
            cmdType = HGBC.CMD.CMD_TYPE_SETTAMPERALARM;
        } else if (CmdKey.equals("BP88")) {
            cmdType = HGBC.CMD.CMD_TYPE_SETUPLOADTIME;
        } else if (CmdKey.equals("BP61") || CmdKey.equals("RESET") || CmdKey.equals("0x8105")) {
            cmdType = HGBC.CMD.CMD_TYPE_REBOOT;
        } else if (CmdKey.equals("8103_F000_3")) {
            cmdType = HGBC.CMD.CMD_TYPE_SETALARMMODE;
        } else if (CmdKey.equals("HP78")) {
            cmdType = HGBC.CMD.CMD_TYPE_SETWEEKMODE;
        } else if (CmdKey.equals("BP02")) {
            cmdType = HGBC.CMD.CMD_TYPE_SETFANG;
        } else if (CmdKey.equals("BP03") || CmdKey.equals("BP04")) {
            cmdType = HGBC.CMD.CMD_TYPE_SETOilElectric;
        } else if (CmdKey.equals("BP74")) {
            cmdType = HGBC.CMD.CMD_TYPE_SETOUTSPEED;
        } else if (!CmdKey.equals("DP03") && !CmdKey.equals("MODE_2")) {
            cmdType = HGBC.CMD.CMD_TYPE_NULL;
        }
        return cmdType;
    }

    @Override
    public String toString() {
        // Shows only CmdKey and sChar, under the labels CmdCode and DeviceId, e.g.
        // CommandModel{CmdCode='BP84', DeviceId=null}.
        final StringBuilder sb = new StringBuilder("CommandModel{");
        sb.append("CmdCode='").append(CmdKey).append('\'');
        sb.append(", DeviceId=").append(sChar);
        sb.append('}');
        return sb.toString();
    }
}
