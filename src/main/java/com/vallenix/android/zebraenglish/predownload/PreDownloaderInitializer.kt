/*
 * Configures the predownloader through the builder block from PreDownloadServiceApi. The block
 * ties start and stop hooks to the web app manager, passes lists of activity names to enable or
 * disable, and registers two download interceptors. A verbose log line follows.
 */
package com.vallenix.android.zebraenglish.predownload

import com.vallenix.android.zebraenglish.web.GeneralShareWebAppActivity
import com.vallenix.android.zebraenglish.webapp.activity.WebAppActivity
import com.zebra.android.ai.oral.api.router.AiOralServiceApi
import com.zebra.biz.home.HomeAutoServiceApi
import com.zebra.biz.launch.LaunchServiceApi
import com.zebra.service.predownload.PreDownloadServiceApi
import com.zebra.service.webapp.WebAppServiceApi

import unnamed.AiOralDownloadInterceptor
import unnamed.DownloadInterceptor
import unnamed.LogFactory
import unnamed.PreDownloadBizTag
import unnamed.WebAppPreDownloader

object PreDownloaderInitializer {

    fun initialize() {
        // Every setting below goes to the one init object that getPreDownloaderInit returns, and
        // the log line runs only after this block has returned.
        PreDownloadServiceApi.getPreDownloaderInit().also { init ->
            init.init {
                // The web app manager downloads its H5 resources while predownloading runs, and stops with it.
                onStart { WebAppServiceApi.getWebAppManager().downloadResourcesIfNeed() }
                onStop { WebAppServiceApi.getWebAppManager().stopDownloadIfNeed() }
                addEnablePages(emptyList())
                // Enable pages are given as activity class names; here only the home screen's,
                // looked up from the home service.
                addEnablePages(listOf(HomeAutoServiceApi.getHomeActivityName()))
                // filterNotNull drops any null name the AI oral service returns, so only the web
                // app activities and the AI oral names that exist are passed.
                addDisablePages(
                    listOf(
                        GeneralShareWebAppActivity::class.java.name,
                        WebAppActivity::class.java.name,
                        AiOralServiceApi.getAiOralLiveActivityName(),
                        AiOralServiceApi.getAiOralReplayActivityName()
                    ).filterNotNull()
                )
                addDisablePages(listOf(LaunchServiceApi.getWelcomePageName()))
                // The list is typed as DownloadInterceptor so that the web app and AI oral
                // implementations can sit together in list order.
                setDownloaders(
                    listOf<DownloadInterceptor>(
                        WebAppPreDownloader(),
                        AiOralDownloadInterceptor(),
                    )
                )
            }
        }

        // log
        LogFactory.getLogger(PreDownloadBizTag())
            .verbose("PreDownloaderInitializer done")
    }
}
