package com.RalveTra;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.CalriNex.LoadingDialog;
import com.meldatia.ixvino.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Helpers that many screens share. */
public class ToolsClass {

    /** The loading dialog with the given message; the caller shows it. */
    public Dialog createLoadingDialog(Context context, String msg) {
        return new LoadingDialog(context, msg, R.style.dialog);
    }

    public static void startNewAcyivity(Context context, Class<?> cls) {
        startNewAcyivity(context, new Intent(context, cls));
    }

    public static void startNewAcyivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The language that the requests name, such as "zh" or "en". */
    public String GetLanguage() {
        return getLanguage();
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** "yyyy-MM-dd HH:mm" as the "yyyy-MM-dd HH:mm:ss" that the requests send, or "" if unreadable. */
    public String getStringToUTC(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(time);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /** The compass direction of a heading in degrees (0 north, clockwise). */
    public String returnDirection(Context context, String direct) {
        String[] names = context.getResources().getStringArray(R.array.directions);
        double degrees = Double.parseDouble(direct.trim());
        int sector = (int) Math.round((((degrees % 360) + 360) % 360) / 45.0) % 8;
        return names[sector];
    }
}
