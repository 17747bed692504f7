/*
 * Creates position tickers for a ZBExoPlayer, each reading player.currentPosition when it fires
 * and passing it to its task, and keeps them in a thread-safe list; a ProgressStateObserver is
 * registered forever on the state LiveData at construction.
 */
package com.vallenix.android.zenglish.mediaplayer.progress

import com.vallenix.android.zenglish.mediaplayer.exo.ZBExoPlayer
import unnamed.PeriodicPositionTicker
import unnamed.ProgressStateObserver
import unnamed.StateManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 进度任务管理器
 */
internal class ProgressJobManager(private val player: ZBExoPlayer, val stateManager: StateManager) {
  val jobs = CopyOnWriteArrayList<PeriodicPositionTicker>()
  val stateObserver = ProgressStateObserver(this)

  /**
   * 添加任务
   */
  fun addJob(interval: Long, task: (Long) -> Unit): PeriodicPositionTicker {
    return PeriodicPositionTicker(
      interval,
      { player.currentPosition },
      task
    ).also {
      jobs.add(it)
    }
  }

  /**
   * Pauses every ticker and drops its queued what=1 messages, but keeps it in jobs.
   */
  fun cancelAll() {
    jobs.forEach {
      it.paused = true
      it.handler.removeMessages(1)
    }
  }

  init {
    stateManager.stateLiveData.observeForever(stateObserver)
  }
}
