/*
 * A static logger that mirrors entries to logcat and appends them, from one background thread, to
 * a text file for each calendar day. create(context).build() has to run before anything reaches a
 * file; until then entries go to logcat only. write filters each entry by level on the caller's
 * thread and queues a formatted line on the single-thread executor. append runs on that thread and
 * owns out and outDay, opening a new file when the day changes. appencClose queues closeFile on
 * the same thread, so the file is never touched from two threads at once.
 */
package com.calnovio.common.xlog;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's log writer: each entry at or above the set level is appended to a daily file under
 * the app's cache folder (xlog/), and also printed to logcat while debug is on (or before the
 * writer is built).
 */
public final class XngLogger {

    /**
     * These numbers index into "VDIWEF" in write and are compared with logLevel, e.g.
     * setLogLevel(2) keeps verbose and debug entries out of the file.
     */
    private static final int LEVEL_VERBOSE = 0;
    private static final int LEVEL_DEBUG = 1;
    private static final int LEVEL_INFO = 2;
    private static final int LEVEL_WARNING = 3;
    private static final int LEVEL_ERROR = 4;
    private static final int LEVEL_FATAL = 5;

    /**
     * These are volatile because write reads them on caller threads while build sets them under
     * the class lock.
     */
    private static volatile boolean built;
    private static volatile boolean debug = true;
    private static volatile int logLevel = LEVEL_VERBOSE;
    private static volatile File logDir;
    private static ExecutorService writer;
    /**
     * out and outDay are used only by append and closeFile, which both run on the executor thread.
     */
    private static Writer out;
    private static String outDay;

    private XngLogger() {
    }

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private boolean isDebug = true;
        private int level = LEVEL_VERBOSE;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setIsDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        public Builder setLogLevel(int level) {
            this.level = level;
            return this;
        }

        public void build() {
            String root = PathUtil.getCacheRoot(context);
            synchronized (XngLogger.class) {
                debug = isDebug;
                logLevel = level;
                // An empty cache root leaves logDir null, which turns file output off while logcat
                // output still follows debug.
                logDir = root.isEmpty() ? null : new File(root, "xlog");
                // A later build keeps the existing executor, so there is only one writer thread
                // and queued lines keep their order.
                if (writer == null) {
                    writer = Executors.newSingleThreadExecutor();
                }
                // built is set last, so a writer that sees it as true also sees the new level and
                // folder.
                built = true;
            }
        }
    }

    public static void v(String tag, String message) {
        write(LEVEL_VERBOSE, Log.VERBOSE, tag, message);
    }

    public static void d(String tag, String message) {
        write(LEVEL_DEBUG, Log.DEBUG, tag, message);
    }

    public static void i(String tag, String message) {
        write(LEVEL_INFO, Log.INFO, tag, message);
    }

    public static void w(String tag, String message) {
        write(LEVEL_WARNING, Log.WARN, tag, message);
    }

    public static void e(String tag, String message) {
        write(LEVEL_ERROR, Log.ERROR, tag, message);
    }

    /** Entry of a module: written as "[module] message" under tag. */
    public static void e(String module, String tag, String message) {
        // For example, e("pay", "Net", "timeout") logs "[pay] timeout" under the tag Net.
        write(LEVEL_ERROR, Log.ERROR, tag, "[" + module + "] " + message);
    }

    public static void f(String tag, String message) {
        write(LEVEL_FATAL, Log.ASSERT, tag, message);
    }

    /** Flushes and closes the log file; a later entry opens it again. */
    public static void appencClose() {
        // Before build there is no executor and no open file, so there is nothing to close.
        ExecutorService executor = writer;
        if (executor == null) {
            return;
        }
        executor.execute(XngLogger::closeFile);
    }

    private static void write(int level, int priority, String tag, String message) {
        String safeTag = tag == null ? "XngLogger" : tag;
        String safeMessage = message == null ? "null" : message;
        // Logcat output happens on the caller's thread, and before build it is unconditional, so
        // early entries are not lost.
        if (!built || debug) {
            Log.println(priority, safeTag, safeMessage);
        }
        if (!built || level < logLevel || logDir == null) {
            return;
        }
        // The time and thread name are captured here, because by the time the executor runs, the
        // time has moved on and the current thread is the writer's.
        long now = System.currentTimeMillis();
        // Level 3, for example, gives "W".
        String levelName = "VDIWEF".substring(level, level + 1);
        String thread = Thread.currentThread().getName();
        writer.execute(() -> append(now, levelName + "/" + safeTag + " [" + thread + "] " + safeMessage));
    }

    private static void append(long time, String line) {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(time));
        try {
            if (out == null || !day.equals(outDay)) {
                closeFile();
                File dir = logDir;
                // If the folder can't be created, the line is dropped.
                if (dir == null || (!dir.exists() && !dir.mkdirs())) {
                    return;
                }
                // Append mode continues the same day's file after a restart or after appencClose.
                out = new FileWriter(new File(dir, "log_" + day + ".txt"), true);
                outDay = day;
            }
            out.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date(time)));
            out.write(' ');
            out.write(line);
            out.write('\n');
            // Each line is flushed because the file stays open between entries.
            out.flush();
        } catch (IOException e) {
            Log.e("XngLogger", "write log failed: " + e);
            // Closing after an error makes the next entry try to reopen the file.
            closeFile();
        }
    }

    private static void closeFile() {
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
                // the file is dropped either way
            }
            // Clearing outDay together with out makes append reopen the file on the next entry.
            out = null;
            outDay = null;
        }
    }
}
