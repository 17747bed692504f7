/*
 * Keeps one static ILiveCommonSupports and serves it through static accessors, so
 * getApplicationContext depends on whichever instance is current when it is called.
 */
package com.vallenix.zebra.live.common;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import unnamed.AppUtils2;

public class LiveCommonModule {

    public interface ILiveCommonSupports {
        Application getApplication();
        long getSyncTime();
        int getProductId();
        int getEpisodeId();
    }

    /**
     * Default instance used until init replaces it, built by AppUtils2 from the interface.
     */
    private static ILiveCommonSupports supports = AppUtils2.createProxy(ILiveCommonSupports.class);

    public static void init(@NonNull ILiveCommonSupports newSupports) {
        supports = newSupports;
    }

    public static ILiveCommonSupports supports() {
        return supports;
    }

    public static Context getApplicationContext() {
        return supports().getApplication().getApplicationContext();
    }
}
