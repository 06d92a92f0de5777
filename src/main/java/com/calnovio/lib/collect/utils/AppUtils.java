/*
 * Resolves a pid to a process name for the collect library through one static helper, with a
 * private constructor so the class is never instantiated.
 */
package com.calnovio.lib.collect.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Process information of the collect library.
 */
public class AppUtils {

    private AppUtils() {
    }

    /**
     * The name of the process with this pid, or null when it cannot be found. Tries the running
     * app processes, then /proc/pid/cmdline, and for the own process Application.getProcessName.
     */
    public static String getProcessName(Context context, int pid) {
        // A null context skips the ActivityManager lookup and goes straight to the /proc file.
        if (context != null) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
                if (processes != null) {
                    for (ActivityManager.RunningAppProcessInfo info : processes) {
                        if (info.pid == pid) {
                            return info.processName;
                        }
                    }
                }
            }
        }
        // The cmdline file holds the process arguments separated by NUL bytes, so only the text
        // before the first NUL is the name; a missing file or read error falls through to the next
        // step.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new FileInputStream("/proc/" + pid + "/cmdline")))) {
            String line = reader.readLine();
            if (line != null) {
                String name = line.trim();
                int end = name.indexOf('\0');
                if (end >= 0) {
                    name = name.substring(0, end);
                }
                if (!name.isEmpty()) {
                    return name;
                }
            }
        } catch (Exception ignored) {
        }
        // Application.getProcessName exists from API 28 and names only the calling process, so it
        // is used only when pid is this process.
        if (pid == android.os.Process.myPid() && Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        return null;
    }
}
