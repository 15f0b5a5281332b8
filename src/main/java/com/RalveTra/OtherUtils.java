package com.RalveTra;

import android.os.Environment;

import java.io.File;

/** Other helpers. */
public class OtherUtils {

    /** Deletes the update package that AboutActivity downloads, if it is there. */
    public static void delApkFile() {
        FileOperaUtils.deleteFile(Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "zhichexing" + File.separator + "zhichexing.apk");
    }
}
