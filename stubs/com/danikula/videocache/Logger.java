// Stand-in for the video cache library's logger (com.danikula:videocache is not served): the
// printer the app installs, and the error line the cache writes through it.
package com.danikula.videocache;

public final class Logger {
    public enum LoggerLevel { DEBUG, INFO, WARN, ERROR }

    /**
     * Writes the cache's log lines; the app sets it at start.
     */
    public interface Printer {
        void log(LoggerLevel level, String message);
    }

    public static Printer a_5;

    private Logger() {
    }

    /**
     * Logs an error line through the printer, if one is set.
     */
    public static void c(String message) {
        Printer printer = a_5;
        if (printer != null) printer.log(LoggerLevel.ERROR, message);
    }
}
