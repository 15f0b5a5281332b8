package com.QuavaTia;

/**
* 获取家长下车辆列表
*/

public class CarListForGroupModel {
    
    /** 模糊查询关键字,默认查询所有 */
    public String Key = null;

    /** 页码,默认为1 */
    public int Page =1;

    /** 每页显示条数 */
    public int limit =20;

    /** 所属组织（企业）ID */
    public String OrgId;

    
}
