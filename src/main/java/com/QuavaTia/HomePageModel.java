/*
 * Home-page summary: device state counts, stop total, error string and per-type warning totals.
 */
package com.QuavaTia;

import java.util.List;

public class HomePageModel {

    public StateBean state;
    public StopBean stop;
    public String Err;
    public List<WarnBean> warn;

    public static class StateBean {
        public int online;
        public int total;
        public int offlineOverDay;
        public int offLine;
        public int unknown;
    }

    public static class StopBean {
        public int total;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing HomePageModel.
     */
    public class WarnBean {
        public int total;
        public int warn_type;
    }
}
