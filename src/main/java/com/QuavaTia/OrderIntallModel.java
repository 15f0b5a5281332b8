package com.QuavaTia;

public class OrderIntallModel {
    public long id;//int长度不够
    public int status; //状态
    public String order_no;//订单编号
    public String safe_money;//保额
    public String imei;//设备imei号
    public String car_frame_number;//车架号
    public String engine_number;//发动机号
    public String receive_at;//接单时间
    public String install_address_Longitude;//安装地址经度
    public String install_address;//安装地址
    public String phone;//手机号
    public String id_card;//身份证号
    public String car_license_number;//车牌
    public String credit_username;//客户姓名
    public String installer;//安装人员
    public String order_time;
    public String receiver;//接单员
    public String install_at;//安装时间
    public String install_gps;//安装网点
    public String install_phone;//网点客服电话
    public String blueprint_money;
    public String install_remark;//施工说明
    public String business_license_code;
    public String img;//网点图片
    public String install_address_latitude;//安装地址纬度
    public String car_model;//车型
    public String creator;
    public String car_shop_name;
    public String created_at;
    public long create_uid;
    public String car_shop_gps_linkman;//网点联系人
    public String car_shop_gps_linkman_phone;//网点联系人电话
}
