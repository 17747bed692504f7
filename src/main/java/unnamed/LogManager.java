/*
 * Lazily created logging hub that holds an app-level LogDelegate and a crash-handling LogCallback.
 * Callers reach it through getInstance and set the delegate fields directly.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LogManager
{
    public static LogManager instance;
    public static boolean appDelegateSet;
    public static boolean crashDelegateSet;
    public LogDelegate appDelegate;
    public LogCallback crashDelegate;
    
    /**
     * Builds the instance on first use. The second null check inside the lock stops two threads
     * that both saw null from each constructing one.
     */
    public static LogManager getInstance() {
        if (LogManager.instance == null) {
            synchronized (LogManager.class) {
                if (LogManager.instance == null) {
                    LogManager.instance = new LogManager();
                }
            }
        }
        return LogManager.instance;
    }
    
    /**
     * Hooks for crash handling: whether an activity is active or excluded, error reporting, and
     * showing a toast from a string resource id.
     */
    public interface LogCallback
    {
        boolean isActivityActive();
        
        void onError(final Throwable throwable);
        
        void showErrorToast(final int messageRes);
        
        boolean isExcludedActivity();
    }
    
    /**
     * By default logMessage and onNetworkChanged do nothing and isNoNetworkError returns false;
     * subclasses override only what they need.
     */
    public abstract static class LogDelegate
    {
        /**
         * Supplies the context that getAppName uses both for the application info and for the
         * package manager.
         */
        public abstract Context getContext();
        
        public abstract String getUserAgent();

        /** The app's name as the system shows it. */
        public String getAppName() {
            return getContext().getApplicationInfo().loadLabel(getContext().getPackageManager()).toString();
        }
        
        public void logMessage(@NonNull final String tag, @NonNull final String message, @Nullable final Throwable throwable) {
        }
        
        public void onNetworkChanged() {
        }
        
        public boolean isNoNetworkError(@NonNull final Throwable throwable) {
            return false;
        }
    }
}
