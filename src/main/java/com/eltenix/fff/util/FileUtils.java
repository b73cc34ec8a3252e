/*
 * Resolves a directory for app files from the application context, falling back from external to
 * internal storage.
 */
package com.eltenix.fff.util;

import android.content.Context;

import com.eltenix.fff.BaseApplication;

import java.io.File;

public class FileUtils {

    /**
     * 应用专属的外部文件目录，不可用时用内部缓存目录；都拿不到时返回""
     */
    public static String getDir() {
        Context context = BaseApplication.getInstance();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (dir == null) {
            return "";
        }
        // Creates the directory if it is missing; if that fails it returns "", the same as having
        // no directory, so callers must check for an empty result.
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        return dir.getAbsolutePath();
    }
}
