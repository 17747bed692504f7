/*
 * Final anchor of the startup chain. It waits on the switch anchor and on the WebView, thread
 * hook, data report, routing, video cache and push startups. Then it runs an empty create on the
 * main thread.
 */
package com.vallenix.android.zebraenglish.startup.anchor

import android.content.Context

import com.rousetime.android_startup.AndroidStartup

class MainEndAnchorStartUp : AndroidStartup<Unit>() {

    override fun callCreateOnMainThread(): Boolean = true

    override fun dependenciesByName(): MutableList<String> {
        // Outside the main process the switch anchor has an empty list, so it no longer pulls in
        // the crash and log chain; ordering then comes only from the other seven entries.
        return mutableListOf(
            "com.vallenix.android.zebraenglish.startup.anchor.SwitchEndAnchorStartup",
            "com.vallenix.android.zebraenglish.startup.DebugWebViewStartUp",
            "com.vallenix.android.zebraenglish.startup.ThreadHookerStartUp",
            "com.vallenix.android.zebraenglish.startup.X5StartUp",
            "com.vallenix.android.zebraenglish.startup.ZebraDataReportStartUp",
            "com.vallenix.android.zebraenglish.startup.ZebraActivityRouterStartUp",
            "com.vallenix.android.zebraenglish.startup.VideoCacheStartUp",
            "com.vallenix.android.zebraenglish.startup.ZebraPushStartUp"
        )
    }

    /**
     * Empty: the anchor only marks that all of the startups above have finished.
     */
    override fun create(context: Context) {}
}
