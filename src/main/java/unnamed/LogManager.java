package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LogManager
{
    public static LogManager instance;
    public static boolean debugEnabled;
    public static boolean releaseEnabled;
    public LogDelegate logDelegate;
    public LogCallback logCallback;
    
    /**
     * Created on first call; the second null check inside the lock stops two racing threads from
     * each building an instance.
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
    
    public interface LogCallback
    {
        boolean isEnabled();
        
        void onError(final Throwable throwable);
        
        void onStatus(final int status);
        
        boolean isDebugMode();
    }
    
    /**
     * By default log and flush do nothing and handleError returns false; subclasses override only
     * what they need.
     */
    public abstract static class LogDelegate
    {
        public abstract Context getContext();
        
        public abstract String getTag();
        
        public void log(@NonNull final String tag, @NonNull final String message, @Nullable final Throwable throwable) {
        }
        
        public void flush() {
        }
        
        public boolean handleError(@NonNull final Throwable throwable) {
            return false;
        }
    }
}
