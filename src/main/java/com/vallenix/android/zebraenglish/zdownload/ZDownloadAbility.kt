/*
 * Supplies the download framework's DownloadAbility settings: remote switches, the storage path
 * for each URL, installers, interceptors, an OkHttp builder and a file processor. The two feature
 * switches are read from ConfigServiceApi on first access and then cached for the life of the
 * instance. Constructing an instance subscribes CdnSwitchOnTaskFailed to the event bus's
 * task-failure flow in GlobalScope, so every new instance adds another subscriber. The installer
 * and file processor getters build a new object on each call, while the interceptors and jobs
 * lists are built once per instance and shared.
 */
package com.vallenix.android.zebraenglish.zdownload

import android.net.Uri
import com.vallenix.android.network.api.okhttp.GlobalOkHttpManager
import com.vallenix.android.zebraenglish.storage.FlatResourcesHelper
import com.zebra.service.config.ConfigServiceApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.OkHttpClient
import okhttp3.Protocol
import unnamed.DefaultZipInstallHandler
import unnamed.DownloadAbility
import unnamed.DownloadEventBus
import unnamed.PrefetchSuspendExecutor
import unnamed.SuspendExecutor
import unnamed.TaskSuspendExecutor
import unnamed.ZDownloadFileProcessor
import unnamed.ZipInstallHandler
import unnamed.ZipResourceInstaller
import java.util.concurrent.TimeUnit

class ZDownloadAbility : DownloadAbility {

    /**
     * The switch is evaluated only on the first read of zDownloadOn, so later config changes are
     * not seen by this instance.
     */
    private val zDownloadOnLazy = lazy { ConfigServiceApi.switchManager.getBoolean("bizpediacatalog.zdownload.switch.v7", false) }
    override val zDownloadOn: Boolean
        get() = zDownloadOnLazy.value

    private val rangeOnLazy = lazy { ConfigServiceApi.switchManager.getBoolean("bizpediacatalog.zdownload.switch.v4.range", false) }
    override val rangeOn: Boolean
        get() = rangeOnLazy.value

    private val interceptors = listOf(
        TaskSuspendExecutor(),
        PrefetchSuspendExecutor()
    )

    /**
     * This subscription is never cancelled and outlives the instance.
     */
    init {
        DownloadEventBus.instance.flowHolder.onTaskFailed
            .onEach(CdnSwitchOnTaskFailed)
            .launchIn(GlobalScope)
    }

    override fun getDownloadPath(url: String): String {
        return FlatResourcesHelper.getFilePath(FlatResourcesHelper.getResourcesDir().absolutePath, url)
    }

    override fun getZipResourceInstaller(): ZipResourceInstaller {
        return ZipResourceInstaller()
    }

    private val jobs = listOf(DefaultZipInstallHandler())

    override fun getJobs(): List<ZipInstallHandler> = jobs

    override fun getFileNameFromUrl(url: String): String {
        return if (url.isEmpty()) {
            ""
        } else {
            Uri.parse(url).lastPathSegment ?: ""
        }
    }

    override fun getInterceptors(): List<SuspendExecutor> {
        return interceptors
    }

    override fun getOkHttpBuilder(): OkHttpClient.Builder {
        // When this switch is true, which is the default, the app-wide builder is used. Otherwise
        // a fresh client is built with HTTP/2 and HTTP/1.1, a fixed 30-second connect timeout, and
        // a switch-controlled read and write timeout in seconds.
        return if (ConfigServiceApi.switchManager.getBoolean("zdownload.useDefaultClientBuilder", true)) {
            GlobalOkHttpManager.createBuilder()
        } else {
            val seconds = ConfigServiceApi.switchManager.getInt(30, "bizpediacatalog.zdownload.timeout.rw").toLong()
            OkHttpClient()
                .newBuilder()
                .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(seconds, TimeUnit.SECONDS)
                .writeTimeout(seconds, TimeUnit.SECONDS)
        }
    }

    override fun getFileProcessor(): ZDownloadFileProcessor {
        return ZDownloadFileProcessor()
    }

}
