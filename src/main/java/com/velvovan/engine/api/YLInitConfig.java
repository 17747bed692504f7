/*
 * Mutable holder of engine start-up settings: context, user config, tenant and product ids, hosts
 * and a test flag. It also holds a cache path that is chosen at construction.
 */
package com.velvovan.engine.api;

import android.content.Context;

import java.io.File;

public class YLInitConfig {
    public Context context;
    public YLUserConfig userConfig;
    public int tenantId = 0;
    public int productId = 0;
    public String larkHost = "";
    public String serviceHost = "";
    public boolean testEnvironment = false;
    private String cachePath = "";

    public YLInitConfig(Context context, YLUserConfig user, int tenantId, int productId) {
        this.userConfig = user;
        this.context = context;
        this.tenantId = tenantId;
        this.productId = productId;

        // Prefers the external files directory, which can be null when external storage is
        // unavailable, and otherwise falls back to internal files.
        File dir = context.getExternalFilesDir("");
        cachePath = dir != null ? dir.getAbsolutePath() : context.getFilesDir().getAbsolutePath();
    }
}
