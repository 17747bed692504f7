/*
 * Reads the web-view switch setting from the remote switch configuration under the key
 * "all.androidWebViewSwitchConfig". A reset request is handled by logging and an assertion. One
 * shared INSTANCE is exposed.
 */
package com.vallenix.android.zebraenglish.mathwebview.config;

import com.vallenix.android.zebraenglish.util.ZebraAssert;
import com.zebra.service.config.ConfigServiceApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.TreeLogger;
import unnamed.X5SwitchProvider;

public final class X5WebViewSwitchProvider implements X5SwitchProvider {

    @NotNull
    public static final X5WebViewSwitchProvider INSTANCE = new X5WebViewSwitchProvider();


    @Override
    @Nullable
    public X5WebViewSwitchConfig loadX5WebViewEnablePermission() {
        // The result is declared nullable, so callers must handle a missing configuration.
        return ConfigServiceApi.INSTANCE.getSwitchManager().getConfig(X5WebViewSwitchConfig.class, null, "all.androidWebViewSwitchConfig");
    }

    @Override
    public void resetX5WebViewEnablePermission() {
        TreeLogger.LogTree logTree = TreeLogger.tree;
        logTree.tag("X5WebViewSwitch");
        logTree.debug("x5 not initialized");
        ZebraAssert.assertCondition(true, "x5Initialized should not be set to true, something is wrong ?");
    }
}
