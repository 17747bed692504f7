/*
 * Runnable that, when run, passes the ability reached through the given ActivityRef's outer owner
 * to WebViewCleaner.cleanup; it holds only that reference.
 */
package com.vallenix.android.zebraenglish.web;

import com.vallenix.android.zebraenglish.web.VallenixWebAppApi.Request.ActivityRef;

import unnamed.WebViewCleaner;

public final class CleanupRunnable implements Runnable {

    public final ActivityRef activity;

    public CleanupRunnable(ActivityRef activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WebViewCleaner.cleanup(activity.outer.owner.ability);
    }
}
