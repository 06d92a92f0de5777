// Stand-in for Boxing's file helper (com.bilibili:boxing, not served): the picker's cache folder.
package com.bilibili.boxing.utils;

import android.content.Context;

import java.io.File;

public final class BoxingFileHelper {
    public static final String DEFAULT_SUB_DIR = "/bili/boxing";

    private BoxingFileHelper() {
    }

    /** cache dir + /bili/boxing, created when missing; null when it cannot be created. */
    public static String getCacheDir(Context context) {
        File cacheDir = context.getApplicationContext().getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        File dir = new File(cacheDir, DEFAULT_SUB_DIR);
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            return null;
        }
        return dir.getAbsolutePath();
    }
}
