/*
 * Preloads raw sound resources into SoundUtils' soundPool. It collects resource ids from every
 * PreLoadRawResService found by the service loader. When the high-use-first mode is on, or was on
 * in an earlier call, it hands them to loadHighUseSound. Otherwise it loads each .mp3 resource in
 * turn and suspends until that load completes.
 */
package com.vallenix.android.zebraenglish.picbook.util

import android.util.Log
import android.util.TypedValue
import com.vallenix.android.zebraenglish.log.SlsClog
import com.zebra.android.lib.rawRes.RawResConfigManager
import com.zebra.service.loader.load
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AppContext
import unnamed.LogFactory
import unnamed.PreLoadRawResService

internal suspend fun SoundUtils.loadSoundBody() {
    val service = load(PreLoadRawResService::class.java, Thread.currentThread().contextClassLoader)
    LogFactory.createBizTree(BizTag.SoundUtils).verbose("loadSound: ZService load $service  size = ${service.size} ${System.currentTimeMillis()}")
    val rawResIds = mutableSetOf<Int>()
    // A Set is used, so an id listed by several services is loaded once.
    service.forEach {
        rawResIds.addAll(it.rawResIds())
    }

    // Once set, preLoadHighUseDone keeps later calls on this path even if the config changes.
    if (preLoadHighUseDone || RawResConfigManager.config.shouldPreLoadHighUseFirst()) {
        preLoadHighUseDone = true
        loadHighUseSound(rawResIds)
        return
    }

    LogFactory.createBizTree(BizTag.SoundUtils).verbose("rawResIds: size =  ${rawResIds.size}  ${System.currentTimeMillis()}")

    val value = TypedValue()
    rawResIds.forEach { resId ->
        AppContext.instance().resources.getValue(resId, value, true)
        val resourceName = value.string.toString()
        // ignoreCase is false, so a name ending in ".MP3" is skipped too.
        if (!resourceName.endsWith(".mp3", false)) {
            Log.d("SoundUtils", "loadSound resourceName: $resourceName")
            return@forEach
        }
        // Each load waits for its completion callback, so sounds load one at a time; the listener
        // is replaced on every iteration.
        suspendCancellableCoroutine<Unit> { continuation ->
            soundPool.setOnLoadCompleteListener(LoadCompleteListener(continuation))
            try {
                val soundId = soundPool.load(AppContext.instance(), resId, 1)
                soundIdMap[resId] = soundId
                LogFactory.createBizTree(BizTag.SoundUtils).verbose("loadSound resourceName: $resourceName, resId: $resId, soundId: $soundId")
            } catch (e: Exception) {
                SlsClog.logEventToCategory("load/sound/ResourceError", "error" to (e.message ?: ""))
                // Resumes by hand on failure, because no load callback will come, and the loop
                // then goes on to the next id.
                resumeContinuation(continuation, Unit)
            }
        }
    }
}
