package com.RalveTra;

import java.io.File;

/** File helpers. */
public class FileOperaUtils {

    /** Deletes the file at the path, if there is one; true when none is left. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return true;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
