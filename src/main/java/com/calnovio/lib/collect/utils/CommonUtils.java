package com.calnovio.lib.collect.utils;

/**
 * Small shared helpers of the collect library.
 */
public class CommonUtils {

    private CommonUtils() {
    }

    /** The wall-clock time in milliseconds. */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
