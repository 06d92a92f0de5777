/*
 * Deprecated static logging facade; each level method passes its tag and message straight to the
 * XngLogger method of the same name.
 */
package com.calnovio.common.xlog;

public class xLog {

    @Deprecated
    public static void appencClose() {
        XngLogger.appencClose();
    }

    @Deprecated
    public static void setConsoleLog(boolean enabled) {
        return;
    }

    @Deprecated
    public static void i(String tag, String message) {
        XngLogger.i(tag, message);
    }

    @Deprecated
    public static void d(String tag, String message) {
        XngLogger.d(tag, message);
    }

    @Deprecated
    public static void v(String tag, String message) {
        // Verbose is the level every ErrorLogConsumer singleton uses to record exceptions from
        // scheduled tasks.
        XngLogger.v(tag, message);

    }

    @Deprecated
    public static void w(String tag, String message) {
        XngLogger.w(tag, message);
    }

    @Deprecated
    public static void e(String tag, String message) {
        XngLogger.e(tag, message);
    }

    @Deprecated
    public static void f(String tag, String message) {
        XngLogger.f(tag, message);
    }
}
