package com.vallenix.zebra.live.module.sale.teachervideo.presentercomponents

import android.os.CountDownTimer

/**
 * Counts down to the show's start each second; at zero the video waits for the streamer (loading).
 */
class DownCounter(var videoStatusChanger: VideoStatusChanger?) {
    private var timer: CountDownTimer? = null

    /** A new count replaces a running one; a time already past counts nothing. */
    fun startCountDownFrom(leftTimeInMs: Long) {
        timer?.cancel()
        if (leftTimeInMs <= 0) return
        timer = object : CountDownTimer(leftTimeInMs, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                videoStatusChanger?.onCountDown(millisUntilFinished)
            }

            override fun onFinish() {
                videoStatusChanger?.toLoading()
            }
        }.start()
    }

    fun destroy() {
        timer?.cancel()
        timer = null
        videoStatusChanger = null
    }
}
