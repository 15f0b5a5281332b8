package com.RalveTra;

import android.app.Application;

import com.ixvino.utils.HGUtils;

/** The app's Application: gives HGUtils its context and tells whether two screens are in front. */
public class SysApplication extends Application {

    private static SysApplication instance;

    private boolean mainActive;
    private boolean aboutActive;

    public static SysApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        HGUtils.init(this);
    }

    public void setMainActive(boolean active) {
        mainActive = active;
    }

    public boolean isMainActive() {
        return mainActive;
    }

    public void setAboutActive(boolean active) {
        aboutActive = active;
    }

    public boolean isAboutActive() {
        return aboutActive;
    }
}
