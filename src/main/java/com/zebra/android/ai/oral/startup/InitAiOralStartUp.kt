package com.zebra.android.ai.oral.startup

import android.content.Context
import com.rousetime.android_startup.AndroidStartup
import unnamed.SuppressingExceptionHandler

/**
 * The AI-oral class's start step: the replay recorder's handler goes over the crash reporters' one,
 * so the known NPE of releasing the recording's virtual display is swallowed and every other crash
 * goes on to them.
 */
class InitAiOralStartUp : AndroidStartup<Unit>() {

    override fun create(context: Context) {
        Thread.setDefaultUncaughtExceptionHandler(SuppressingExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()))
    }

    override fun callCreateOnMainThread(): Boolean = true

    override fun dependenciesByName(): List<String> =
        listOf("com.vallenix.android.zebraenglish.startup.CrashReportStartUp")
}
