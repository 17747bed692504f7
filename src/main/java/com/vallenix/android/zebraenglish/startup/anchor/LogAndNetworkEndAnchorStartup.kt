/*
 * Joins the main-process feature startups, among them logging, networking, image loading and
 * downloads, into one anchor. Its empty create runs on the main thread once they finish. The
 * dependency list is built on each call. In the main process it names the crash anchor and every
 * listed startup. In any other process it is empty, so there the anchor has no prerequisites and
 * does not wait on the crash chain.
 */
package com.vallenix.android.zebraenglish.startup.anchor

import android.content.Context

import com.rousetime.android_startup.AndroidStartup

import unnamed.AppContext
import unnamed.ProcessUtils as ProcessHelper

/**
 * 锚点初始化
 * 无操作，只为建立一个点
 **/
class LogAndNetworkEndAnchorStartup : AndroidStartup<Unit>() {
    /**
     * Empty: the anchor matters only for its place in the dependency graph.
     */
    override fun create(context: Context) {
    }

    override fun callCreateOnMainThread(): Boolean = true

    override fun dependenciesByName(): List<String>? {
        return buildList {
            // 仅在主进程中依赖
            if (ProcessHelper.currentProcessName() == AppContext.getInstance().packageName) {
                addAll(
                    listOf(
                        "com.vallenix.android.zebraenglish.startup.anchor.CrashEndAnchorStartup",
                        "com.vallenix.android.zebraenglish.startup.ActivityLifecycleCallbackStartUp",

                        "com.vallenix.android.zebraenglish.startup.AppsFlyerStartUp",
                        "com.vallenix.android.zebraenglish.startup.DevToolsStartUp",
                        "com.vallenix.android.zebraenglish.startup.LiveClassesStartUp",
                        "com.vallenix.android.zebraenglish.startup.LiveCommerceStartUp",

                        "com.vallenix.android.zebraenglish.startup.LogAndCarpStartup",
                        "com.vallenix.android.zebraenglish.startup.NetworkStartUp",
                        "com.vallenix.android.zebraenglish.startup.NewFrogStartUp",

                        "com.vallenix.android.zebraenglish.startup.PandoraStartUp",
                        "com.vallenix.android.zebraenglish.startup.ShareStartUp",
                        "com.vallenix.android.zebraenglish.startup.UpgradeLogicStartup",
                        "com.vallenix.android.zebraenglish.startup.ZbImageLoaderStartUp",
                        "com.vallenix.android.zebraenglish.startup.FrogResourcePoolStartUp",
                        "com.vallenix.android.zebraenglish.startup.ZDownloadStartUp",
                    )
                )
            }
        }
    }
}
