/*
 * Data object for appHistoryLine; page and LBS default to 1.
 */
package com.ixvino.model;

public class HistoryModel {
    public String Sid = "";

    public String DevSN;

    public String DateTime1;

    public String DateTime2;

    public int page = 1;

    public int LBS = 1;

}
