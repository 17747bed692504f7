/*
 * Holds one process-wide ILiveNetworkSupports that network code reads through supports(). init
 * replaces it with the host app's implementation. Until then, a proxy from AppUtils2.createProxy
 * is returned.
 */
package com.vallenix.zebra.live.network;

import androidx.annotation.NonNull;

import java.net.CookieStore;

import javax.net.ssl.SSLSocketFactory;

import unnamed.AppUtils2;

public class LiveNetworkModule {
    /**
     * A plain static field with no synchronization. After init, every later call to supports()
     * returns the new instance.
     */
    private static ILiveNetworkSupports supports = AppUtils2.createProxy(ILiveNetworkSupports.class);

    public static void init(@NonNull ILiveNetworkSupports supports) {
        LiveNetworkModule.supports = supports;
    }

    public static ILiveNetworkSupports supports() {
        return supports;
    }

    /**
     * Values the network layer needs from the host: a test flag, the app version, a cookie store,
     * an SSL socket factory, the service host and a product id.
     */
    public interface ILiveNetworkSupports {
        boolean isTest();

        String getAppVersion();

        CookieStore getJaveNetCookieStore();

        SSLSocketFactory getSSLSocketFactory();

        String getServiceHost();

        int getProductId();

    }
}
