/*
 * Resolves absolute directory paths for app-specific cache and file storage, preferring external
 * storage when it is mounted and falling back to internal storage otherwise. Non-empty results end
 * with the platform separator. An empty string means no directory could be found, and mkCacheFile
 * treats it as failure.
 */
package com.calnovio.common.xlog;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class PathUtil {

    /**
     * 取得缓存文件夹
     */
    public static String getCacheRoot(Context context) {
        if (context == null) {
            return "";
        }

        // Storage state is read again on every call, so successive calls can switch between
        // external and internal roots if mounting changes.
        File rootFilePath = getRootCachePath(context);
        if (rootFilePath != null) {
            return rootFilePath.getAbsolutePath() + File.separator;
        }

        return "";
    }

    /**
     * 从各个系统获取可用的专用存储空间
     */
    private static File getRootCachePath(Context context) {
        File rootPath;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalCacheDir can return null even when mounted; getCacheRoot turns that into
            // an empty string.
            rootPath = context.getApplicationContext().getExternalCacheDir();
        } else {
            rootPath = context.getApplicationContext().getCacheDir();
        }
        return rootPath;
    }

    /**
     * 取得应用的文件路径
     */
    public static String getFileRoot(Context context) {
        if (context == null) {
            return "";
        }

        File rootFilePath = getRootFilePath(context);
        if (rootFilePath != null) {
            return rootFilePath.getAbsolutePath() + File.separator;
        }

        return "";
    }


    private static File getRootFilePath(Context context) {
        File rootPath;
         if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            rootPath = context.getApplicationContext().getExternalFilesDir("");
        } else {
            rootPath = context.getApplicationContext().getFilesDir();
        }
        return rootPath;
    }

    public static File mkCacheFile(Context context, String string) {
        String path = getCacheRoot(context);
        // Empty covers both a null context and a null storage directory.
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        // For example, the name logs yields a logs folder directly under the cache root. mkdirs
        // also creates any missing parents, and its boolean result is ignored, so callers that
        // need the folder should confirm it exists.
        File file = new File(path, string);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

}
