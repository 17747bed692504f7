/*
 * Wraps the native MediaPlayerEngine, which works through integer player ids, behind the
 * IZBMediaPlayer interface. It keeps playback state in `logger` and reports events to `callback`.
 * `setDataSource` or `start` leads to `prepare`, where `prepareAsync` returns an id and the state
 * moves to READY. The engine then calls back through `EngineCallbackDispatcher`, and `onPrepared`
 * starts playback when `autoStart` is set. Every engine event passes through `currentPlay`, so it
 * is acted on only if its id matches the current `playerId`. The `init` block registers this
 * instance with the dispatcher, and `release` unregisters it.
 */
package com.vallenix.android.zenglish.mediaplayer.zbplayer

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.vallenix.engine.sdk.api.MediaPlayerEngine
import com.vallenix.engine.sdk.api.VideoTrackInfo
import com.zebra.service.mediaplayer.core.state.State
import com.zebra.service.mediaplayer.zbplayer.IZBMediaPlayer
import unnamed.EngineCallbackDispatcher
import unnamed.TreeLogger
import unnamed.MediaEngineCallback
import unnamed.MediaEngineLoader
import unnamed.MediaPlayerListener
import unnamed.Tickable
import unnamed.ZBBasePlayer
import unnamed.ZBMediaSource
import unnamed.runOn

class ZBMediaPlayer(var videoView: View? = null) :
    ZBBasePlayer(),
    MediaEngineCallback,
    IZBMediaPlayer {
    @JvmField var callback: MediaPlayerListener? = null
    /**
     * A value of -1 means no engine player is held. `runFuntion` and `currentPlay` both skip their
     * action while the id is -1, and the IDLE observer in `init` can reset it to -1.
     */
    var playerId = -1

    override fun getBufferPercentage(): Int = 0
    /**
     * With no player, the position reads as -1 and the duration as 0.
     */
    override fun getCurrentPosition(): Long = if (playerId != -1) {
        MediaPlayerEngine.getPosition(playerId)
    } else -1
    override fun getDuration(): Long = if (playerId != -1) {
        MediaPlayerEngine.getDuration(playerId)
    } else 0
    override val mediaSource = ZBMediaSource().apply {
        items = emptyList()
    }

    override fun setDataSource(url: String?) {
        TreeLogger.tree.tag("ZBMediaPlayer").info("play url: $url")
        // Passing `tryTimes` 0 allows `prepare` one engine reload and retry if allocation fails.
        prepare(0, url)
    }

    override fun start(fromUser: Boolean) {
        // Starting directly needs both an allocated id and the READY state. Any other case
        // re-prepares instead.
        if (playerId != -1 && logger.value == State.READY) {
            runFuntion {
                // A return of -1 from the engine counts as failure here, so the state and callback
                // change only on success.
                if (MediaPlayerEngine.start(playerId) != -1) {
                    logger.value = State.PLAYING
                    callback?.onStart()
                }
            }
        } else {
            // A null url skips `setTitle` in `prepare`, so the source already set is prepared
            // again.
            prepare(url = null)
        }
    }

    override fun addStateObserver(observer: Observer<State>?) {
        observer?.let { logger.observeForever(it) }
    }

    override fun removeStateObserver(observer: Observer<State>?) {
        observer?.also {
            logger.removeObserver(observer)
        }
    }

    override fun volume(percent: Int) {
        // Integer percent is divided by a Double to get a fraction, so 50 gives 0.5 rather than
        // truncating to 0.
        val volume = percent / 100.0
        runFuntion {
            MediaPlayerEngine.setVolume(playerId, volume, 0.0)
        }
    }

    override fun pause() {
        runFuntion {
            if (MediaPlayerEngine.pause(playerId) != -1) {
                logger.value = State.PAUSE
                callback?.apply {
                }
            }
        }
    }

    override fun resume() {
        runFuntion {
            if (MediaPlayerEngine.start(playerId) != -1) {
                logger.value = State.PLAYING
                callback?.onStart()
            }
        }
    }

    override fun onPrepared(playerId: Int) {
        currentPlay(playerId) {
            callback?.onPrepared()
            if (autoStart) {
                // Unlike `start` and `resume`, this path treats only a return of exactly 0 as
                // success.
                if (MediaPlayerEngine.start(this.playerId) == 0) {
                    logger.value = State.PLAYING
                    callback?.onStart()
                    TreeLogger.tree.tag("ZBMediaPlayer").info("onPlay  $playerId")
                } else {
                    TreeLogger.tree.tag("ZBMediaPlayer").error("onPrepared, start failed")
                }
            } else {
                // Without auto-start, the prepared player is positioned at the beginning and waits
                // for `start` or `resume`.
                MediaPlayerEngine.seekTo(this.playerId, 0, 0)
            }
        }
    }

    /**
     * The action is dropped without any signal when no player is allocated, so callers cannot tell
     * it did not run.
     */
    fun runFuntion(doFun: () -> Unit) {
        if (playerId != -1) {
            ketPracticeListFlow.runOn {
                doFun()
            }
        }
    }

    // Runs the action only when the engine event belongs to the current player.
    fun currentPlay(playerId: Int, doFun: () -> Unit) {
        // `prepare` destroys and replaces the id, so late events still carrying the old id fail
        // this match and are ignored.
        if (this.playerId != -1 && this.playerId == playerId) {
            ketPracticeListFlow.runOn {
                doFun()
            }
        }
    }

    override fun seekTo(pos: Long) {
        runFuntion {
            MediaPlayerEngine.seekTo(playerId, pos, 0)
        }
    }

    override fun onSeekComplete(playerId: Int, accurate: Int) {
        currentPlay(playerId) {
            callback?.onSeekComplete()
        }
    }

    override fun onError(playerId: Int, what: Int, extra: Int) {
        currentPlay(playerId) {
            callback?.onError(what, extra)
            // Going to IDLE after an error means the `init` observer destroys the engine player
            // and resets the id when no `videoView` is attached.
            logger.value = State.IDLE
        }
    }

    override fun onCompletion(playerId: Int) {
        currentPlay(playerId) {
            // Observers see PLAYCOMPLETE before the completion callback, then IDLE afterwards, in
            // that order.
            logger.value = State.PLAYCOMPLETE
            callback?.apply {
                onCompletion()
            }
            logger.value = State.IDLE
        }
    }

    override fun onInfo(playerId: Int, what: Int, extra: Int) {
        currentPlay(playerId) {
            when (what) {
                // Only info codes 701 and 702 are handled. 701 moves PLAYING to BUFFERING and
                // reports loading as started, 702 reverses both, and any other code is ignored.
                701 -> {
                    if (logger.value == State.PLAYING) {
                        logger.value = State.BUFFERING
                    }
                    callback?.onLoadingChanged(true)
                }
                702 -> {
                    callback?.onLoadingChanged(false)
                    if (logger.value == State.BUFFERING) {
                        logger.value = State.PLAYING
                    }
                }
            }
        }
    }

    override fun onOpenFileFailed(playerId: Int, filename: String?) {
        currentPlay(playerId) {
            logger.value = State.IDLE
            callback?.apply {
            }
            TreeLogger.tree.tag("ZBMediaPlayer").error("onOpenFileFailed $filename")
        }
    }

    override fun onDecodingOneFrameElapsed(playerId: Int, vt: Int) {
        currentPlay(playerId) {
            callback?.apply {
            }
        }
    }

    override fun onVideoFrameReceived(playerId: Int, postion: Int) {
        currentPlay(playerId) {
            callback?.apply {
            }
        }
    }

    override fun OnFirstVideoFrameRendered(playerId: Int) {}
    override fun OnFirstAudioFrameRendered(playerId: Int) {}

    override fun onBellEnd(playerId: Int) {
        currentPlay(playerId) {
            logger.value = State.IDLE
        }
    }

    override fun stop() {
        runFuntion {
            // STOPPED and then IDLE are published only if `destroy` did not return -1.
            MediaPlayerEngine.pause(playerId)
            if (MediaPlayerEngine.destroy(playerId) != -1) {
                logger.value = State.STOPPED
                callback?.apply {
                }
                logger.value = State.IDLE
            }
        }
    }

    override fun release() {
        // The base release runs first, then the engine player is destroyed. Finally the instance
        // is removed from the dispatcher so later engine events no longer reach it.
        super.release()
        runFuntion {
            MediaPlayerEngine.destroy(playerId)
        }
        EngineCallbackDispatcher.engineCallbacks.remove(this)
    }

    override fun postDelayed(delayMillis: Long, action: (Long) -> Unit): Tickable {
        throw NullPointerException()
    }

    init {
        val checkedCast = EngineCallbackDispatcher.engineCallbacks
        // The membership check keeps repeated construction paths from registering the same
        // instance twice.
        if (this !in checkedCast) {
            checkedCast.add(this)
        }
        // Reaching IDLE frees the engine player only when no `videoView` is attached. With a view,
        // the id lives on until the next prepare or release.
        logger.observeForever { state ->
            if (state == State.IDLE && videoView == null) {
                MediaPlayerEngine.destroy(playerId)
                playerId = -1
            }
        }
    }

    override fun prepareAndStart(tryTimes: Int, isFastMode: Boolean?) {
        // This follows the same steps as `prepare`, but always sets `autoStart` to true on success
        // and can use the engine's fast-mode overload.
        ketPracticeListFlow.runOn {
            if (!isValid()) {
                TreeLogger.tree.tag("ZBMediaPlayer").error("prepared failed. please set MediaSource before prepare")
                return@runOn
            }
            if (playerId != -1) {
                // The previous player is destroyed before a new one is allocated, so at most one
                // id is held at a time.
                MediaPlayerEngine.destroy(playerId)
            }
            description?.also { asset ->
                playerId = if (isFastMode == true) {
                    MediaPlayerEngine.prepareAsync(
                        asset,
                        videoView,
                        48000L,
                        false,
                        true,
                        true,
                        VideoTrackInfo(-1, 0, 0, 0, 0, 0)
                    )
                } else {
                    MediaPlayerEngine.prepareAsync(
                        asset,
                        videoView,
                        false,
                        true,
                        VideoTrackInfo(-1, 0, 0, 0, 0, 0)
                    )
                }
                // On the first attempt a failed allocation reloads the engine and retries once
                // with `tryTimes` 1. A second failure falls through to the IDLE and `onError(-1,
                // -1)` branch below.
                if (playerId == -1 && tryTimes == 0) {
                    MediaEngineLoader.reload()
                    prepareAndStart(1, isFastMode)
                    return@runOn
                }
                TreeLogger.tree.tag("ZBMediaPlayer").info("prepare, $description ,$playerId")
            }
            Log.e("test", "prepare : state playing $playerId , $description")
            if (playerId != -1) {
                // READY here only means an id was returned. Playback itself begins later in
                // `onPrepared` once the engine reports preparation done.
                logger.value = State.READY
                callback?.apply {
                }
                autoStart = true
            } else {
                logger.value = State.IDLE
                callback?.apply {
                    onError(-1, -1)
                }
                TreeLogger.tree.tag("ZBMediaPlayer").error("prepare fail, $description")
            }
        }
    }

    override fun prepare(tryTimes: Int, url: String?, autoStart: Boolean) {
        ketPracticeListFlow.runOn {
            // Only a non-empty url replaces the title, so `start()` calling `prepare(url = null)`
            // reuses the current source.
            if (!url.isNullOrEmpty()) {
                setTitle(url)
            }
            // Without a valid media source nothing is destroyed or allocated, and the state is
            // left unchanged.
            if (!isValid()) {
                TreeLogger.tree.tag("ZBMediaPlayer").error("prepared failed. please set MediaSource before prepare")
                return@runOn
            }
            if (playerId != -1) {
                MediaPlayerEngine.destroy(playerId)
            }
            description?.also { asset ->
                val videoTrackInfo = VideoTrackInfo(-1, 0, 0, 0, 0, 0)
                playerId = MediaPlayerEngine.prepareAsync(
                    asset,
                    videoView,
                    false,
                    true,
                    videoTrackInfo
                )
                // Same single-retry rule as `prepareAndStart`: `tryTimes` 0 reloads the engine and
                // recurses with 1, and the caller's `autoStart` is carried through.
                if (playerId == -1 && tryTimes == 0) {
                    MediaEngineLoader.reload()
                    prepare(1, url, autoStart)
                    return@runOn
                }
                TreeLogger.tree.tag("ZBMediaPlayer").info("prepare, $description ,$playerId")
            }
            TreeLogger.tree.tag("ZBMediaPlayer").info("prepare : state playing $playerId , $description")
            if (playerId != -1) {
                logger.value = State.READY
                callback?.apply {
                }
                // The stored flag is read later by `onPrepared` to decide between starting
                // playback and seeking to 0.
                this.autoStart = autoStart
            } else {
                // Failure publishes IDLE before `onError(-1, -1)`. With no `videoView`, the `init`
                // observer also resets `playerId` to -1.
                logger.value = State.IDLE
                callback?.apply {
                    onError(-1, -1)
                }
                TreeLogger.tree.tag("ZBMediaPlayer").error("prepare fail, $description")
            }
        }
    }
}
