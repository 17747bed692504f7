/*
 * Counts crashes in a preference store and, on the third one, wipes the app's files, sets a clean
 * flag, finishes tracked activities and kills the process. A remote config arrives through
 * observeABChange and is saved to the crash_clean_config preferences. It is parsed again on each
 * read of config and gates both clean and resetCrashCount. clean is meant to run on each crash.
 * resetCrashCount clears the count once a launch has lasted the configured delay, so only crashes
 * before that point add up.
 */
package com.vallenix.android.zebraenglish.crash

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Process
import com.vallenix.android.zebraenglish.crash.data.CrashCleanConfig
import com.vallenix.android.zebraenglish.storage.StorageUtil
import com.zebra.service.config.ConfigServiceApi
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityTracker
import unnamed.AppUtils
import unnamed.CrashCleaner
import unnamed.JsonUtils
import unnamed.Logger

object CrashCleanHelper : CrashCleaner {

    private val context get() = AppUtils.getAppContext()

    private fun getPreferences(name: String): SharedPreferences {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /**
     * Deletion is bottom-up, so children go first. A whitelisted file is kept, which leaves its
     * parent directory non-empty and undeleted.
     */
    private fun deleteRecursively(fileOrDirectory: File?, whiteList: HashSet<String>? = null) {
        // fold is the terminal step that drives the lazy walk. Every delete is tried even after
        // one fails, and the combined result is discarded.
        try {
            // 自底向上删除，白名单中的文件保留；每个文件都会尝试删除
            fileOrDirectory?.walk(FileWalkDirection.BOTTOM_UP)
                ?.filter { whiteList?.contains(it.name) != true }?.fold(true) { result, it ->
                    (it.delete() || !it.exists()) && result
                }
            Logger.tag("crash_clean")
            Logger.info("dir: $fileOrDirectory, deleted")
        } catch (e: Throwable) {
            Logger.tag("crash_clean")
            Logger.error(e, "$fileOrDirectory delete error ")
        }

    }

    /**
     * Read from the store at each use (observeABChange keeps the latest there). A stored value that is
     * missing or fails to parse gives the default CrashCleanConfig.
     */
    val config: CrashCleanConfig get() = loadConfig(getPreferences("crash_clean_config").getString("clean_config", ""))


    override fun observeABChange() {
        ConfigServiceApi.switchManager.observeConfig(
            "android.crashClean.config",
            "",
            MainScope(),
            {
                getPreferences("crash_clean_config").run {
                    // An empty value removes the stored config, so config falls back to the
                    // default CrashCleanConfig.
                    if (it.isEmpty()) {
                        edit().clear().apply()
                    } else {
                        edit().putString("clean_config", it).apply()
                    }
                }
            }
        )
    }

    private fun loadConfig(json: String?): CrashCleanConfig {
        return try {
            JsonUtils.fromJson(CrashCleanConfig::class.java, json) as CrashCleanConfig
        } catch (e: Throwable) {
            CrashCleanConfig()
        }
    }

    override fun resetCrashCount() {
        if (!config.crashCleanSwitch) return
        GlobalScope.launch(Dispatchers.Default) {
            // If the process dies before this delay ends, the crash count is kept.
            delay(config.coldStartSuccessTime)
            getPreferences("crash_time").run {
                edit().clear().apply()
            }
        }
    }

    @SuppressLint("ApplySharedPref")
    override fun clean() {
        if (!config.crashCleanSwitch) return
        getPreferences("crash_time").run {
            // Example: a stored 1 gives 2, which is saved. A stored 2 gives 3, which triggers the
            // wipe.
            val crashCount = getInt("crash_count", 0) + 1
            if (crashCount < 3) {
                // commit writes synchronously, so the count reaches disk before the crashing
                // process ends.
                edit().putInt("crash_count", crashCount).commit()
                Logger.tag("crash_clean")
                Logger.info("save crashCount: $crashCount")
                return
            } else {
                // Clears the internal cache directory's parent but keeps crash_clean_config.xml.
                // The crash_time file is deleted too, which resets the count.
                deleteRecursively(StorageUtil.internalCacheDir.value.parentFile, hashSetOf("crash_clean_config.xml"))
                deleteRecursively(StorageUtil.externalCacheDir.value.parentFile)

                getPreferences("crash_clean").run {
                    // Committed synchronously because the process is killed a few lines later.
                    edit().putInt("flag_clean", 1).commit()
                }

                //清理缓存后手动finish所有已记录的Activity
                with(ActivityTracker.activityRefs) {
                    // The tracker's list is locked while iterating. Activities that have already
                    // been collected give null and are skipped.
                    synchronized(this) {
                        forEach {
                            it.get()?.finish()
                        }
                    }
                }
                Process.killProcess(Process.myPid())
                System.exit(0)
            }
        }
    }

}
