package com.vallenix.zebra.live.network.api;

import unnamed.AppConstants;
import unnamed.NetworkTools;
import unnamed.ServiceHost;

/**
 * Where the live rooms' App API is: the app's conan host of the current environment (the app's
 * host setting chooses it, a custom host included).
 */
public final class ApiSchema {

    private static ServiceHost conanHost;

    private ApiSchema() {
    }

    public static synchronized String getServiceHost() {
        if (conanHost == null) {
            AppConstants.Builder builder = new AppConstants.Builder();
            builder.useConanHost();
            conanHost = builder.build();
            NetworkTools.getHostChangeListener().register(conanHost);
        }
        return "https://" + conanHost.getHost(AppConstants.HOST_CONAN);
    }
}
