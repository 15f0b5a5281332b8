package com.RalveTra;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The stack of the app's open activities, and the device list's search history, which is kept in
 * memory and saved to a file.
 */
public class AppManager {

    private static final String RECORD_FILE = "search_record.txt";
    private static final int MAX_RECORDS = 10;

    private static AppManager instance;

    private final Stack<Activity> activityStack = new Stack<>();
    private final List<String> recordList = new ArrayList<>();

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /** Takes the activity off the stack and finishes it if it is still running. */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /** Finishes every activity but the one on top. */
    public void finishAllActivityWithoutLastOne() {
        if (activityStack.isEmpty()) {
            return;
        }
        Activity last = activityStack.peek();
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity != last && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
        activityStack.add(last);
    }

    /** Loads the saved search history into the list that getRecordList returns. */
    public void initList(Context context) {
        recordList.clear();
        File file = new File(context.getFilesDir(), RECORD_FILE);
        if (!file.exists()) {
            return;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            for (String line : new String(bytes, 0, read, "UTF-8").split("\n")) {
                if (!line.isEmpty()) {
                    recordList.add(line);
                }
            }
        } catch (IOException e) {
            recordList.clear();
        }
    }

    public void saveRecordListToFile(Context context) {
        StringBuilder text = new StringBuilder();
        for (String record : recordList) {
            text.append(record).append('\n');
        }
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), RECORD_FILE))) {
            out.write(text.toString().getBytes("UTF-8"));
        } catch (IOException e) {
            mellow.util.LogSwitch.e("AppManager", e);
        }
    }

    /** The search history, newest first. */
    public List<String> getRecordList() {
        return recordList;
    }

    /** Puts a search first in the history, once, keeping the newest ten. */
    public void addRecordToArray(String record) {
        recordList.remove(record);
        recordList.add(0, record);
        while (recordList.size() > MAX_RECORDS) {
            recordList.remove(recordList.size() - 1);
        }
    }
}
