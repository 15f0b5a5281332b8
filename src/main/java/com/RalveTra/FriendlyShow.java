package com.RalveTra;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Values as people read them. */
public class FriendlyShow {

    /** A length of time in minutes as days, hours and minutes, such as "1天2小时5分". */
    public static String getDriveStatus(int minutes) {
        if (minutes < 0) {
            minutes = 0;
        }
        int days = minutes / (24 * 60);
        int hours = minutes % (24 * 60) / 60;
        int mins = minutes % 60;
        StringBuilder text = new StringBuilder();
        if (days > 0) text.append(days).append("天");
        if (days > 0 || hours > 0) text.append(hours).append("小时");
        return text.append(mins).append("分").toString();
    }

    /** A time in seconds since 1970, given as text, as "yyyy-MM-dd HH:mm"; other text unchanged. */
    public static String getDateByYMDHM(String seconds) {
        if (seconds == null || !seconds.trim().matches("\\d+")) {
            return seconds;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                .format(new Date(Long.parseLong(seconds.trim()) * 1000L));
    }
}
