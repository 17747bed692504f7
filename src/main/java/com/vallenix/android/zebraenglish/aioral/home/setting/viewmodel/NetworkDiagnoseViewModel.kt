/*
 * Runs a network diagnosis for the settings screen and streams its progress as text to observers.
 * `startDiagnose` first fetches the public IP, then requests each CDN URL in turn, and only then
 * starts the diagnosis service. That service reports back through the listener callbacks, which
 * push text to `logLiveData` and add it to `logBuilder`. When the diagnosis finishes, or when the
 * ViewModel is cleared after a long enough run, `logBuilder` is written to a file and uploaded.
 */
package com.vallenix.android.zebraenglish.aioral.home.setting.viewmodel

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallenix.android.zebraenglish.aioral.home.setting.api.DiagnoseApi
import com.google.gson.reflect.TypeToken
import com.netease.LDNetDiagnoService.LDNetDiagnoListener
import com.netease.LDNetDiagnoService.LDNetDiagnoService
import com.zebra.android.common.util.DeviceUtils
import com.zebra.service.account.AccountServiceApi
import com.zebra.service.config.ConfigServiceApi
import com.zebra.service.diagno.ZebraDiagnoServiceApi
import com.zebra.service.uploader.UploaderServiceApi
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import okio.buffer
import okio.sink
import unnamed.ApiResponse
import unnamed.DeviceInfoUtil
import unnamed.GlobalIdProvider
import unnamed.JsonUtils
import unnamed.Logger

@StabilityInferred(parameters = 0)
@OptIn(DelicateCoroutinesApi::class)
class NetworkDiagnoseViewModel(
    application: Application,
    givenDomains: List<String>,
    givenCdnUrls: List<String>,
    enableTraceRoute: Boolean
) : ViewModel(), LDNetDiagnoListener {

    /**
     * Marks the run as finished before uploading, so a later `onCleared` sees `true` and does not
     * upload a second time.
     */
    override fun OnNetDiagnoFinished(s: String?) {
        finishedLiveData.postValue(true)
        Logger.tag("NetDiagnoseViewModel")
        Logger.debug("OnNetDiagnoFinished")
        uploadDiagnoseFile()
    }

    /**
     * Null updates appear as an empty string in the UI but are not appended to the upload log.
     */
    override fun OnNetDiagnoUpdated(s: String?) {
        logLiveData.value = if (s != null) {
            s
        } else {
            ""
        }
        // Only service updates build the uploaded text; the IP and CDN messages posted by
        // `startDiagnose` go to the UI alone.
        s?.let { logBuilder.append(it) }
        Logger.tag("NetDiagnoseViewModel")
        Logger.debug("OnNetDiagnoUpdated log = $s")
    }

    private val application: Application = application

    private val customDomains: List<String> = givenDomains

    private val customCdnUrls: List<String> = givenCdnUrls

    private val enableTraceRoute: Boolean = enableTraceRoute

    val logLiveData = MutableLiveData<String>()
    val finishedLiveData = MutableLiveData(false)

    // Fallback hosts when none are given or configured
    private val defaultDomains: List<String> = listOf(
        "host1.service.example",
        "host2.cdn.example",
        "host3.cdn.example",
        "host4.service.example",
        "host5.cdn.example"
    )

    // Fallback resources when none are given or configured
    private val defaultCdnUrls: List<String> = listOf(
        "https://host6.cdn.example/curl-test.png",
        "https://host7.cdn.example/curl-test.png"
    )

    /**
     * The host list is chosen in this order: constructor list, then the JSON array from the switch
     * config, then the defaults. An empty list, a parse error or a missing value each fall through
     * to the next choice; null entries from the JSON are dropped.
     */
    private val domains by lazy {
        customDomains.takeIf { it.isNotEmpty() } ?: runCatching {
            JsonUtils.jsonToList(
                ConfigServiceApi.switchManager.getString(
                    "home.networkDiagnose.hosts",
                    "[]"
                ) ?: "[]",
                object : TypeToken<List<String>>() {}
            ).filterNotNull()
        }.getOrNull()?.takeIf { it.isNotEmpty() } ?: defaultDomains
    }

    /**
     * Uses the same fallback order as `domains`, but reads a string array object from config
     * instead of parsing JSON.
     */
    private val cdnUrls by lazy {
        customCdnUrls.takeIf { it.isNotEmpty() }
            ?: ConfigServiceApi.switchManager.getObject(
                "common.networkDiagnose.cdnUrls",
                null,
                Array<String>::class.java
            )?.toList()?.takeIf { it.isNotEmpty() }
            ?: defaultCdnUrls
    }

    /**
     * Set only after `execute()` has been called, so `onCleared` stops the service only if it was
     * actually started.
     */
    var running = false
    /**
     * Read once when the ViewModel is constructed, not each time a diagnosis starts.
     */
    private val useJniCTrace =
        ConfigServiceApi.switchManager.getBoolean("all.networkDiagnose.useJniCTrace", false)
    /**
     * Reset by `startDiagnose`; until then it holds the construction time.
     */
    private var startTime = System.currentTimeMillis()
    private val logBuilder = StringBuilder()

    /**
     * Created on first use, which is after the CDN checks in `startDiagnose`. A user id of -1 is
     * passed as the text "(null)".
     */
    private val diagnoseService by lazy {
        LDNetDiagnoService(
            application,
            DeviceInfoUtil.getPackageName2(),
            DeviceInfoUtil.getAppName(),
            DeviceInfoUtil.getVersionName(),
            if (AccountServiceApi.userLogic.userId == -1) "(null)" else "${AccountServiceApi.userLogic.userId}",
            GlobalIdProvider.globalId.toString(),
            domains,
            null,
            null,
            null,
            null,
            this
        ).apply {
            setEnableTraceRoute(this@NetworkDiagnoseViewModel.enableTraceRoute)
            setIfUseJNICTrace(useJniCTrace)
            // Model details are shown only when the device does not restrict access to device
            // info.
            setIfShowModelInfo(!DeviceUtils.isDeviceInfoRestricted())
        }
    }

    override fun onCleared() {
        super.onCleared()
        if (running) {
            diagnoseService.stopNetDialogsis()
        }
        Logger.tag("NetDiagnoseViewModel")
        Logger.debug("stopDiagnose")
        // Uploads a partial log only for unfinished runs lasting at least 60 000 ms. For example,
        // a run started 75 s ago is uploaded, but one started 30 s ago is not.
        if (finishedLiveData.value != true && System.currentTimeMillis() - startTime >= 60 * 1000) {
            uploadDiagnoseFile()
        }
    }

    fun startDiagnose() {
        startTime = System.currentTimeMillis()
        logLiveData.postValue(
            "获取公网 IP ......\n"
        )
        // The two `onEach` stages handle success and failure separately, and each only posts UI
        // text and logs.
        DiagnoseApi.service.getPublicNetworkIp()
            .onEach { data ->
                when (data) {
                    is ApiResponse.Success -> {
                        val ip = data.body
                        logLiveData.postValue("本机公网 IP: ${ip.ip}\n\n")
                        Logger.tag("NetworkDiagnose")
                        Logger.info("getPublicNetworkIp success: " + ip.writeJson())
                    }

                    else -> Unit
                }
            }
            .onEach {
                if (it is ApiResponse.Failure) {
                    logLiveData.postValue("获取公网 IP 失败，请检查你的网络\n\n")
                    Logger.tag("NetworkDiagnose")
                    Logger.error(it.error(), "getPublicNetworkIp failed")
                }
            }
            .onCompletion {
                delay(500)
                // Runs on the main thread because it sets `logLiveData.value` directly. Each
                // request is switched to IO and awaited, so the URLs are checked one at a time, in
                // order.
                viewModelScope.launch(Dispatchers.Main.immediate) {
                    cdnUrls.forEach { url ->
                        logLiveData.value = "开始请求资源: $url\n\n"
                        try {
                            val response =
                                withContext(Dispatchers.IO) { DiagnoseApi.service.checkCdnResource(url) }
                            if (response.isSuccessful) {
                                logLiveData.value = "资源获取成功\n"
                                logLiveData.value = "资源 header 信息:\n ${response.headers()}\n\n"
                            } else {
                                logLiveData.value = "资源获取失败\n\n"
                                Logger.tag("NetworkDiagnose")
                                Logger.info("$url get failed code: ${response.code()}")
                            }
                        } catch (e: Throwable) {
                            logLiveData.value = "资源获取失败\n\n"
                            Logger.tag("NetworkDiagnose")
                            Logger.error(e, "$url get failed")
                        }
                    }
                    diagnoseService.execute()
                    running = true
                }
            }
            .launchIn(viewModelScope)
        Logger.tag("NetDiagnoseViewModel")
        Logger.debug("startDiagnose")
    }

    fun uploadDiagnoseFile() {
        // Nothing is written or uploaded for logged-out users.
        if (AccountServiceApi.userLogic.isLoggedIn.not()) {
            return
        }
        // `GlobalScope` lets the upload outlive the ViewModel, which matters when this is called
        // from `onCleared`.
        GlobalScope.launch(Dispatchers.IO) {
            runCatching {
                // Removes old log files before a new one is created.
                ZebraDiagnoServiceApi.removeFileOverTime()
                ZebraDiagnoServiceApi.newLogFile().sink().buffer().use {
                    it.writeString(logBuilder.toString(), Charsets.UTF_8)
                    it.flush()
                }
                val logManager = UploaderServiceApi.logManager
                // `cleanUp()` runs after both success and failure; any exception thrown while
                // writing or starting the upload is logged by `onFailure`.
                logManager?.upload(null, {
                    logManager?.cleanUp()
                    Logger.tag("NetDiagnoseViewModel")
                    Logger.debug("uploadDiagnoseFile success")
                }, {
                    logManager?.cleanUp()
                    Logger.tag("NetDiagnoseViewModel")
                    Logger.warn("uploadDiagnoseFile failed with reason:$it")
                })
            }.onFailure {
                Logger.tag("NetDiagnoseViewModel")
                Logger.error(it, "uploadDiagnoseFile failed")
            }
        }
        Logger.tag("NetDiagnoseViewModel")
        Logger.debug("uploadDiagnoseFile")
    }

}
