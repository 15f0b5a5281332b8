/*
 * Reply holder with a cmd string, an errCode that defaults to 0, and a raw HashMap payload.
 */
package com.ixvino.model;

import java.util.HashMap;

public class RBaseModel {
    public String cmd;
    public int errCode = 0;
    public HashMap data;

    public String content;

    public RBaseModel() {
    }

    @Override
    public String toString() {
        // Prints only the payload's size, or 0 when data is null: cmd "01", errCode 0 and three
        // entries give "cmd 01 errCode 0 data 3".
        final StringBuilder sb = new StringBuilder();
        sb.append("cmd ").append(cmd);
        sb.append(" errCode ").append(errCode);
        sb.append(" data ").append(data == null ? 0 : data.size());
        return sb.toString();
    }
}
