/*
 * Image corner-radius presets, each pairing a float radius with a label.
 */
package com.QuavaTia;

/**
* 图片圆角枚举
*/
public enum RoundEnum {
    Custom(2.5f, "自定义"),
    Advert(7.5f, "首页Banner图"),
    UserHead(0, "用户头像");

    /**
     * Read through getRound; set only by the constructor.
     */
    private float round;

    private String des;//描述

    RoundEnum(float round, String des) {
        this.round = round;
        this.des = des;
    }

    public float getRound() {
        return round;
    }

    public String getDes() {
        return des;
    }
}
