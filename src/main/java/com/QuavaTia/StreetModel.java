package com.QuavaTia;

/**
 * 街景查询返回实体 (getpano): status 0 = 成功, message on failure, detail.id = the panorama id
 */
public class StreetModel {
    public int status;
    public String message;
    public Detail detail;

    public static class Detail {
        public String id;
    }
}
