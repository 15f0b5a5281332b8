package com.RalveTra.Mail;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The activities of the base classes that are alive, in the order they were created. */
public class ActivityManager {

    private static final List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }
}
