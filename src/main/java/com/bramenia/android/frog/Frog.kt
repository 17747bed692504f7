package com.bramenia.android.frog

import android.app.Application
import android.content.Context
import android.util.Base64
import com.bramenia.android.frog.model.FrogData
import com.bramenia.android.frog.proto.FrogProto
import com.google.gson.Gson
import unnamed.DeviceInfo
import unnamed.FrogConfig
import unnamed.FrogSettings
import unnamed.FrogDataQueue
import unnamed.TimeProvider
import unnamed.TimestampPair

/**
 * The Frog analytics SDK: events logged here are stamped with the app's and device's data, kept in
 * a database and uploaded to the stat endpoint of the host in the settings. Events logged before
 * the SDK has started wait in a queue.
 */
object Frog {
    /** While false, sync mode does not upload after each event. */
    @JvmField
    var enabled = true

    @JvmField
    var forceVerify = false

    @JvmField
    var verifyEnabled = false

    @Volatile
    internal var runtime: FrogInner? = null

    private val pending = FrogDataQueue()

    private var factory: (() -> FrogInner)? = null

    @JvmStatic
    fun enableForceVerify() {
        forceVerify = true
    }

    /**
     * Starts the SDK. isOnline picks the production database and batched (rather than
     * per-event) uploads; settings.frogHost is where events go.
     */
    @JvmStatic
    fun initialize(
        context: Context,
        config: FrogConfig,
        appKey: String,
        isOnline: Boolean,
        userIdGetter: () -> Int,
        productId: Int,
        vendor: String,
        deviceInfo: DeviceInfo,
        settings: FrogSettings,
        storageInfo: TimestampPair
    ) {
        val application = context.applicationContext as Application
        val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
        factory = {
            FrogInner(
                application, TimeProvider { System.currentTimeMillis() }, appKey, "", isOnline, true, null,
                packageInfo.versionCode, packageInfo.versionName, { userIdGetter().toString() }, config, settings,
                deviceInfo, ::drainPending
            )
        }
        reload()
    }

    /** Starts the SDK again with the settings it was initialized with. */
    @JvmStatic
    fun reload() {
        val create = factory ?: return
        runtime?.dispose()
        runtime = create()
    }

    private fun drainPending() {
        val inner = runtime ?: return
        val queued = synchronized(pending) {
            pending.dirty = false
            ArrayList(pending.frogDataList).also { pending.frogDataList.clear() }
        }
        queued.forEach { inner.enqueueData(it) }
    }

    @JvmStatic
    fun log(data: FrogData) = logData(data)

    @JvmStatic
    fun logData(data: FrogData) {
        val inner = runtime
        if (inner != null && inner.isStarted.get()) {
            // What was logged before the start goes first.
            if (pending.dirty) drainPending()
            inner.enqueueData(data)
        } else {
            synchronized(pending) {
                pending.frogDataList.add(data)
                pending.dirty = true
            }
        }
    }

    /** An event sent as FrogData's JSON text. */
    @JvmStatic
    fun logText(text: String) = logData(Gson().fromJson(text, FrogData::class.java))

    /** An event sent as an encoded entry, in Base64. */
    @JvmStatic
    fun logBinaryText(text: String) {
        val entry = FrogProto.Entry.parseFrom(Base64.decode(text, Base64.DEFAULT))
        logData(FrogData(0, null, entry.url, entry.timestamp, entry.fields))
    }

    /** Uploads what is held now. */
    @JvmStatic
    fun flush() {
        runtime?.actionChannel?.trySend(FrogInner.Action.Flush)
    }
}
