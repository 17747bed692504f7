/*
 * Checks the WebView data directory's lock file on an I/O thread after MMKV startup, and only on
 * Android P or later. It first makes sure the app_webview directory exists. It then reads an int
 * pid and a UTF process name from the start of the lock file and tries a non-blocking lock on it.
 * If the lock is granted, it releases it at once. If the lock cannot be taken, or reading or
 * locking throws, WebViewTinkerHelper recreates the file.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context
import android.os.Build
import com.vallenix.android.zebraenglish.startup.anchor.MMKVEndAnchorStartup
import com.rousetime.android_startup.AndroidStartup
import com.rousetime.android_startup.executor.ExecutorManager
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.Executor
import unnamed.AppContext
import unnamed.Logger as ObjectLogger
import unnamed.WebViewTinkerHelper

class WebViewTinkerStartUp : AndroidStartup<Any>() {
    override fun callCreateOnMainThread(): Boolean = false

    override fun dependenciesByName() = listOf(
        MMKVEndAnchorStartup::class.java.name,
        MMKVStartUp::class.java.name,
    )

    /**
     * File work runs on the framework's I/O executor rather than its default one.
     */
    override fun createExecutor(): Executor {
        return ExecutorManager.instance.ioExecutor
    }

    override fun create(context: Context): Any? {
        val helper = WebViewTinkerHelper
        val appContext = AppContext.applicationContext()
        // Below API 28 the task does nothing and returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // A failure to create the directory is only logged, so the lock-file check below
                // still runs.
                val dataDir = File(appContext.dataDir, "app_webview")
                if (!dataDir.exists()) {
                    ObjectLogger.of(helper).w("ensureWebViewDataDir mkdirs")
                    dataDir.mkdirs()
                }
            } catch (e: Exception) {
                ObjectLogger.of(helper).error(e, "ensureWebViewDataDir failed")
            }

            val lockFile = File(appContext.dataDir, "app_webview/webview_data.lock")
            // A missing lock file is only logged; nothing is created here.
            if (!lockFile.exists()) {
                ObjectLogger.of(helper).v("lockFile not exists")
            } else {
                //lockFile存在：
                runCatching {
                    RandomAccessFile(lockFile, "rw").use { randomAccessFile ->
                        val pid = randomAccessFile.readInt()
                        val processName = randomAccessFile.readUTF()
                        ObjectLogger.of(helper).v("lockFile pid:$pid, processName:$processName")
                        // tryLock returns null when another process holds an overlapping lock,
                        // which recreates the file directly. It throws if this JVM already holds
                        // one, which reaches onFailure instead.
                        val tryLock = randomAccessFile.channel.tryLock()
                        if (tryLock != null) {
                            ObjectLogger.of(helper).v("lock successfully, close")
                            // The lock is released immediately because the check only needs to
                            // know it could be obtained.
                            tryLock.close()
                        } else {
                            ObjectLogger.of(helper).v("no lock, recreate lockFile")
                            //尝试获取文件锁失败后，删除此文件再重建
                            WebViewTinkerHelper.recreateLockFile(lockFile)
                        }
                    }
                }.onFailure {
                    // Catches any exception from opening, reading or locking. It also catches one
                    // thrown by the recreate call inside the block, in which case recreateLockFile
                    // runs a second time here.
                    ObjectLogger.of(helper).logFailure(it, "lock failed, recreate lockFile, onFailure: ")
                    WebViewTinkerHelper.recreateLockFile(lockFile)
                }
            }
        }
        return null
    }
}
