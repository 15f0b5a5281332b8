package com.QuavaTia;

/**
* 获取家长下车辆列表 返回模型
*/

public class CarListForGroupReturnModel {
    
    /** 获取车辆列表返回状态 */
    public int Status=0;

    /** 获取车辆列表返回结果 */
    public CarListResultModel Result;

}
