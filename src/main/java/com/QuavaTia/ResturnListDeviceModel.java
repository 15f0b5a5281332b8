package com.QuavaTia;

/**
* 设备列表
*/

public class ResturnListDeviceModel {

    /** 设备唯一识别ID */
    public int Id;

    /** iCON */
    public String Icon;

    /** 设备型号代码 */
    public int Model;

    /** 设备名称 */
    public String Name;

    /** SIM卡号 */
    public String Sim;

    /** 所属组织ID */
    public String GroupId;

    /** 自定义序列号 */
    public String SerialNumber;

    /** 1:在线;0:离线（保留） */
    public int Status;

    /** 状态 0:无状态 1,2,3-开启 */
    public int Acc;

    /** logo */
    public String Logo;

    /** 是否显示Acc */
    public int IsShowAcc;

    /** 设备类型名称 */
    public String Type;

    /** 纬度 */
    public float Latitude;

    /** 经度 */
    public float Longitude;

    /** 航向 */
    public float Course;

    /** 车牌号 */
    public String CarNo;

    /** 设备类型代码 */
    public int TypeValue;

    /** 是否车载设备（Car），老人机（Eld），学生手环（SB） */
    public int IsCarDevice;
}
