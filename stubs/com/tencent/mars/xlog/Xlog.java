// Stand-in for mars xlog's Xlog (not served; the real one is native and writes a compressed buffer): a plain
// text appender. Lines at or above the opened level are appended, one a line, to "<prefix>_<yyyyMMdd>.xlog"
// in the log directory.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog {
    public static final int LEVEL_DEBUG = 1;
    /** Lines are written as they come in both modes here. */
    public static final int AppednerModeAsync = 0;

    private static final String LEVELS = "VDIWEF";

    private int level = LEVEL_DEBUG;
    private File file;

    synchronized void open(int level, String logDir, String prefix) {
        this.level = level;
        File dir = new File(logDir);
        dir.mkdirs();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        file = new File(dir, prefix + "_" + day + ".xlog");
    }

    /** False while no appender is open; a line below the level is dropped. */
    synchronized boolean write(int priority, String tag, String msg) {
        // android.util.Log priorities run from VERBOSE (2) to ASSERT (7); xlog's levels from 0.
        int lineLevel = priority - android.util.Log.VERBOSE;
        if (file == null) {
            return false;
        }
        if (lineLevel < level) {
            return true;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        String line = "[" + LEVELS.charAt(lineLevel) + "][" + time + "][" + tag + "] " + msg + "\n";
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write(line.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return false;
        }
        return true;
    }
}
