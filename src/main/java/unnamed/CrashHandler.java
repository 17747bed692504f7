/*
 * Uncaught-exception handler that logs every crash. Crashes on any thread other than the main
 * thread stop after the log. For a main-thread crash it reports the throwable to the crash
 * delegate. If an activity is active, it also starts a RestartThread to show a toast, sleeps two
 * seconds, and schedules the app's launch intent through AlarmManager to fire 10 ms later. Finally
 * it passes the crash to the previously installed handler, or calls System.exit(1) when none is
 * set.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.Nullable;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static CrashHandler instance;

    /**
     * Handler that the crash is chained to at the end. When it is null, the process is ended with
     * status 1 instead.
     */
    @Nullable
    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void uncaughtException(final Thread thread, final Throwable ex) {
        Log.e(CrashHandler.class.getSimpleName(), "", ex);

        final Context app = AppContextUtils.getAppContext();

        // Only main-thread crashes continue past this point. Crashes on other threads return here
        // without reaching defaultHandler or System.exit.
        if (thread.getId() != Looper.getMainLooper().getThread().getId()) {
            return;
        }

        LogManager.getInstance().crashDelegate.onError(ex);
        if (LogManager.getInstance().crashDelegate.isActivityActive()) {
            // When the current activity is excluded, the toast asks to exit instead of restart,
            // and the launch intent gets the exit extra below.
            final boolean exit = LogManager.getInstance().crashDelegate.isExcludedActivity();

            new RestartThread(!exit).start();

            // Holds the crashing main thread for two seconds before the alarm is set and the crash
            // is handed on, so the toast thread gets time to run.
            SystemClock.sleep(2000);
            final AlarmManager mgr = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(
                    app.getPackageName());

            // CLEAR_TOP makes the relaunch reuse an existing instance of the launch activity and
            // finish any activities above it in its task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            if (exit) {
                intent.putExtra("com.zensazo.android.common.app.exit.application", true);
            }
            int flag = 0;
            // From API 31 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
            // passed there. Older versions pass 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flag = PendingIntent.FLAG_IMMUTABLE;
            }
            PendingIntent restartIntent = PendingIntent.getActivity(app, 0, intent, flag);
            int alarmType = AlarmManager.RTC;
            // RTC measures the trigger time in wall-clock time and does not wake the device. The
            // alarm is due 10 ms after the current time.
            mgr.set(alarmType, System.currentTimeMillis() + 10, restartIntent);
        }

        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            System.exit(1);
        }
    }
}
