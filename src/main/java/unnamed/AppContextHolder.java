/*
 * Gives static access to the application context by delegating to AppContextUtils, so
 * getAppContext, getContext and get all return that same object; instances separately hold an
 * application passed in at construction.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallenix.android.zebraenglish.ZebraApplication;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class AppContextHolder {

    /**
     * Set once by the constructor and not read by any static getter.
     */
    @NotNull
    public final ZebraApplication application;

    public AppContextHolder(@NotNull ZebraApplication context) {
        this.application = context;
    }

    /**
     * The application context, the same one AppContextUtils hands out.
     */
    @NotNull
    public static Context getAppContext() {
        return AppContextUtils.getAppContext();
    }

    @NotNull
    public static Context getContext() {
        return getAppContext();
    }

    @NotNull
    public static Context get() {
        return getAppContext();
    }
}
