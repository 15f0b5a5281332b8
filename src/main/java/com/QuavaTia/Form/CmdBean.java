package com.QuavaTia.Form;

/**
 * 指令发送记录 (cmd 92 data.cmds[]), read by fastjson
 */
public class CmdBean {
    /** 经办人 */
    public String username;
    /** 下发时间，秒 */
    public long createTime;
    /** 下发指令 */
    public String cmd_data;
    /** 回复状态 */
    public String status_text;
    /** 回复时间，秒；0 为未回复 */
    public long backTime;
}
