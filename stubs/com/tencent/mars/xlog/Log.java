// Stand-in for mars xlog's Log (not served; the real one writes through native code): the same static
// level calls. Once an Xlog is set and its appender opened, lines go to its log file (and to Android's log
// while the console is open); before that they go to Android's log.
package com.tencent.mars.xlog;

public final class Log {
    private static volatile Xlog imp;
    private static volatile boolean consoleOpen = true;

    private Log() {
    }

    public static void setLogImp(Xlog xlog) {
        imp = xlog;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleOpen = open;
    }

    /** Opens the log file under logDir named after prefix; cacheDir and cacheDays are not used here. */
    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String prefix, int cacheDays) {
        Xlog xlog = imp;
        if (xlog != null) {
            xlog.open(level, logDir, prefix);
        }
    }

    /** Each line is written as it comes, so there is nothing left to flush. */
    public static void appenderFlushSync(boolean isSync) {
    }

    public static void f(String tag, String msg) {
        write(android.util.Log.ASSERT, tag, msg);
    }

    public static void e(String tag, String msg) {
        write(android.util.Log.ERROR, tag, msg);
    }

    public static void w(String tag, String msg) {
        write(android.util.Log.WARN, tag, msg);
    }

    public static void i(String tag, String msg) {
        write(android.util.Log.INFO, tag, msg);
    }

    public static void d(String tag, String msg) {
        write(android.util.Log.DEBUG, tag, msg);
    }

    public static void v(String tag, String msg) {
        write(android.util.Log.VERBOSE, tag, msg);
    }

    private static void write(int priority, String tag, String msg) {
        Xlog xlog = imp;
        boolean written = xlog != null && xlog.write(priority, tag, msg);
        if (!written || consoleOpen) {
            android.util.Log.println(priority, tag, msg == null ? "null" : msg);
        }
    }
}
