package com.bramenia.android.frog

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The main process's Frog, bound by the app's other processes.
 */
class FrogService : Service() {
    private val binder = RemoteFrogService()

    override fun onBind(intent: Intent?): IBinder = binder
}
