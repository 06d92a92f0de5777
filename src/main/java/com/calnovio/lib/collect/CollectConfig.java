/*
 * Holds process-wide settings for the collection library as mutable static fields with defaults.
 * CollectManager.init writes DEBUG_MODE and CollectManager.setMid writes MID; the other fields
 * keep these defaults unless other code assigns them.
 */
package com.calnovio.lib.collect;

public class CollectConfig {

    public final static String TAG = "CollectConfig";
    /**
     * Volatile, so a value written by init on one thread is seen by readers on other threads.
     */
    public static volatile boolean DEBUG_MODE;
    public static volatile boolean INIT_SDK = true;
    public static volatile boolean IS_INIT_SDK = true;
    public static String APP_NAME = "molicapp";
    public static String APP_NAME_TEST = "molicaapprd";
    public static String CHANNEL = "";
    public static String IS_NEW_USER = "";
    public static String TOKEN = "";
    public static String KEY = "";
    public static String MID = "";
    public static String URL_REPORT = "";
    public static String URL_AB = "";
    public static String PARAMETER_PF = "5";
    public static String PARAMETER_PJ = "1";
    public static String REPORT_MODE = "mode_default";
    public static int LIMIT_COUNT_REPORT = 10;
    public static long LIMIT_DURATION_REPORT = 10;
    public static long RETRY_REPORT_COUNT = 1;
    public static long DELAY_DURATION_REPORT = 10;
}
