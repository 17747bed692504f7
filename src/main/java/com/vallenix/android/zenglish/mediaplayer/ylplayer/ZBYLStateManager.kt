/*
 * Maps raw player states to the states shown outside and runs per-state listeners on each change.
 * dispatchStateChange posts the mapping through mainThreadExecutor, showing READY as PAUSE while
 * paused is set. It then hands the result to onPlayerStateChanged, which ends the old state's
 * listeners, starts the new state's listeners, and then stores the state.
 */
package com.vallenix.android.zenglish.mediaplayer.ylplayer

import androidx.collection.SparseArrayCompat
import androidx.lifecycle.MutableLiveData
import com.zebra.lib.log.tags.CommonBizTag
import com.zebra.service.mediaplayer.core.state.State
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.TreeLogger
import unnamed.MainLooperExecutor
import unnamed.StateListener
import unnamed.post

/**
 * 这个类完成两件事:
 * 1. 维护播放器状态
 * 2. 通知播放器状态监听器
 */
class ZBYLStateManager(
    player: ZBYLPlayer,
    private val mainThreadExecutor: MainLooperExecutor,
    private val autoStart: Boolean,
) {

    /**
     * Null until the first state arrives, so the first dispatch always fires listeners.
     */
    private var currentState: State? = null
    private val stateLiveData = MutableLiveData<State>()
    val exposedStateLiveData: MutableLiveData<State> = stateLiveData

    fun dispatchStateChange(autoStart: Boolean, state: State) {
        mainThreadExecutor.post {
            // 将播放器回调的状态映射为对外暴露的状态
            var newState = state
            when (state) {
                State.IDLE -> {
                    paused = false
                    newState = State.IDLE
                }
                State.BUFFERING -> {
                    newState = State.BUFFERING
                }
                State.READY -> {
                    // Example: a READY report while paused is true yields PAUSE.
                    newState = if (paused) {
                        State.PAUSE
                    } else {
                        State.READY
                    }
                }
                // Completion and stop both end a pause.
                State.PLAYCOMPLETE, State.STOPPED -> {
                    paused = false
                    newState = State.STOPPED
                }
                else -> {
                    newState = state
                }
            }
            onPlayerStateChanged(autoStart, newState, state)
        }
    }

    /**
     * Reports the error as STOPPED when the player was built to stop on errors.
     */
    fun dispatchError(error: Exception, autoStart: Boolean) {
        // The check uses the constructor's autoStart; the parameter is only passed on to
        // onPlayerStateChanged, which merely logs it.
        if (this.autoStart) mainThreadExecutor.post(DispatchErrorAction(this, autoStart))
    }

    fun getCurrentState(): State {
        // Reads the LiveData, falling back to IDLE before the first change.
        return stateLiveData.value ?: State.IDLE
    }

    internal fun onPlayerStateChanged(autoStart: Boolean, newState: State, state: State) {
        TreeLogger.tree.tag(CommonBizTag.ZBYLPlayer.tag)
        TreeLogger.tree.debug(
            "[YLStateManager] onPlayerStateChanged state=$newState  playbackState=$state autoStart=$autoStart",
            emptyArray<Any>()
        )
        // Comparing intState means two states with the same number count as no change: no listener
        // calls and no LiveData update.
        if (currentState == null || newState.intState != currentState!!.intState) {
            val preState = currentState
            if (preState != null) {
                TreeLogger.tree.tag(CommonBizTag.ZBYLPlayer.tag)
                TreeLogger.tree.debug("[YLStateManager] state end:$preState", emptyArray<Any>())
                stateListeners[preState.intState]?.forEach {
                    it.onStateEnd()
                }
            }
            TreeLogger.tree.tag(CommonBizTag.ZBYLPlayer.tag)
            TreeLogger.tree.debug("[YLStateManager] state begin:$newState", emptyArray<Any>())
            stateListeners[newState.intState]?.forEach {
                it.onStateStart()
            }

            // Both are updated only after the listeners have run, so a listener calling
            // getCurrentState still sees the old state.
            currentState = newState
            stateLiveData.value = newState
        }
    }

    // 是否处于暂停状态
    @JvmField var paused: Boolean = false

    // 状态监听器集合
    val stateListeners = SparseArrayCompat<CopyOnWriteArrayList<StateListener>>()


}
