// Stand-in for mars xlog's Log (not served; the real one writes through native code): the same static
// level calls, handed to android.util.Log.
package com.tencent.mars.xlog;

public final class Log {
    private Log() {
    }

    public static void f(String tag, String msg) {
        android.util.Log.wtf(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, msg);
    }

    /** xlog's buffered appender is written out here; android.util.Log keeps no buffer, so nothing waits. */
    public static void appenderFlushSync(boolean isSync) {
    }
}
