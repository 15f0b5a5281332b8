/*
 * Shared constants and one helper for the TCP client: the send states that HGTcpHelper keeps in
 * mSendState, the numeric command codes, the reply error codes, and a hex dump of byte arrays for
 * logging. Command codes are sent as two lower-case hex digits, so the hex form of each value is
 * what appears in the JSON.
 */
package com.ixvino;

public class HGBC {

    /**
     * Log tag used by HGTcpHelper for its connection and queue messages.
     */
    public static String TAG = "HGTCP";

    /**
     * Values for HGTcpHelper.mSendState: DISCONNECT until sendData starts a connect (CONNECTING),
     * CONNECTED on connect, SENDING while a written request awaits its reply, IDLE after a reply
     * when nothing else is queued.
     */
    public static class STATE_SEND {
        public static final int STATE_SEND_DISCONNECT = 0;
        public static final int STATE_SEND_CONNECTING = 1;
        public static final int STATE_SEND_CONNECTED = 2;
        public static final int STATE_SEND_SENDING = 3;
        public static final int STATE_SEND_IDLE = 4;

    }


//命令类型
    //CMD命令 0x00-0xff(0-255)
    public static class CMD{

        public static final int CMD_TYPE_NULL = 0;//空CMD

        //设备操作
        public static final int CMD_TYPE_REGISTER = 1;   //注册
        /**
         * Formatted with %02x this becomes "02", the cmd string that onReceiveData matches to
         * store the session from a login reply.
         */
        public static final int CMD_TYPE_LOGIN = 2;   //登录
        public static final int CMD_TYPE_LOGOUT = 3;   //注销
        public static final int CMD_TYPE_HEARTBEAT = 4;   //心跳
        public static final int CMD_TYPE_MODIFYPWD = 5;   //修改密码
        public static final int CMD_TYPE_BINDDEV = 6;   //绑定设备
        public static final int CMD_TYPE_GETDEVLIST = 7;   //获取设备列表
        public static final int CMD_TYPE_MODFIYDEVINFO = 8;   //修改设备信息
        /**
         * Written as two hex digits, 0x70 gives "70" and CMD_TYPE_POSITION (0x10) gives "10", the
         * cmd strings that onReceiveData rewrites when Gson cannot map the reply.
         */
        public static final int CMD_TYPE_INSTALLINFO = 0x70;//安装单信息
        public static final int CMD_TYPE_UPDATEINSTALLINFO = 0x71;//修改安装单信息

        //定位查询
        public static final int CMD_TYPE_POSITION = 0x10;  //定位
        public static final int CMD_TYPE_GETDEVLOCATION = 0x52;  //获取设备位置
        public static final int CMD_TYPE_GETDEVHISTORY = 0x54;//获取导航轨迹

        //报警设置
        public static final int CMD_TYPE_SETSOS = 0x55;//SOS报警
        public static final int CMD_TYPE_SETFANG = 0x5D;//防拆报警
        public static final int CMD_TYPE_SETOilElectric= 0x5E; //断油电报警
        public static final int CMD_TYPE_SETOUTSPEED = 0x5F;//超速
        public static final int CMD_TYPE_ADDFENCE = 0x51;//设置围栏
        public static final int CMD_TYPE_POWER = 0x4A;//电源开关

        //参数设置
        public static final int CMD_TYPE_SETWORKMODE = 0x56; //工作模式
        public static final int CMD_TYPE_SETIPHOST = 0x58;   //IPHost报警
        public static final int CMD_TYPE_SETTIMEINTERVAL = 0x57;   //时间间隔报警
        public static final int CMD_TYPE_SETTAMPERALARM = 0x59;   //拆机报警
        public static final int CMD_TYPE_SETUPLOADTIME = 0x5A;   //上报时间
        public static final int CMD_TYPE_SETWEEKMODE = 0x5B;   //星期工作模式
        public static final int CMD_TYPE_SETALARMMODE = 0x5C;   //报警模式


        //下发命令 0x60--0xFF
        public static final int CMD_TYPE_GETCOMMANDLIST = 0x62;   //获取下发指令列表


        public static final int CMD_TYPE_ACCOUNTINFO = 0x94; //账户信息
        public static final int CMD_TYPE_FORM_CMD = 0x92; //执行报表 MDVR指令
        public static final int CMD_TYPE_GETALARMLIST = 0x93; //获取报警
        public static final int CMD_TYPE_FORM_ALARM = 0x97; //报警报表
        public static final int CMD_TYPE_FORM_PARKING = 0x96; //判断是否停留
        public static final int CMD_TYPE_FORM_MILEAGE = 0x95; //里程报表

        public static final int CMD_TYPE_HEARTINTERVAL = 0x63;   //心跳间隔
        public static final int CMD_TYPE_REBOOT = 0x64;   //重启

    }

    //错误码
    public static class ERRCODE{
        /**
         * Compared with RBaseModel.errCode; onReceiveData also writes these into replies it has to
         * normalize.
         */
        public static final int ERRCODE_OK = 0;   //成功
        public static final int ERRCODE_FAILED = 1;   //失败
    }



    //------------------------------------功能函数---------------------------------------
    public static String byte2hex(byte[] b) //二进制转字符串
    {
        // A null array gives the text "null" instead of an exception, so the result can go
        // straight into a log line.
        if (b == null){
            return "null";
        }

        String hs = "";
        String stmp = "";

        for (int n = 0; n < b.length; n++) {
            // The 0xFF mask turns the signed byte into 0 to 255: byte -1 becomes 255 and prints
            // "ff", where toHexString(-1) would print "ffffffff".
            stmp = (Integer.toHexString(b[n] & 0XFF));
            // One-digit values get a leading zero so each byte takes two digits; every byte is
            // preceded by a space, so {1, -1} gives " 01 ff" and an empty array gives "".
            if (stmp.length() == 1) {
                hs = hs + " " + "0" + stmp;
            } else {
                hs = hs + " " + stmp;
            }
        }
        return hs;
    }

}
