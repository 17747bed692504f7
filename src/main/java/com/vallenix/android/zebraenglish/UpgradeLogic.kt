package com.vallenix.android.zebraenglish

import android.content.Context
import android.util.Log
import androidx.core.content.pm.PackageInfoCompat

/**
 * Notes the app version that last ran; when a newer one runs for the first time, records the
 * version it was upgraded from.
 */
object UpgradeLogic {
    private const val STORE = "app_upgrade"
    private const val KEY_VERSION_CODE = "last.version.code"
    private const val KEY_UPGRADED_FROM = "upgraded.from"

    fun upgrade(context: Context) {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        val current = PackageInfoCompat.getLongVersionCode(info)
        val store = context.getSharedPreferences(STORE, Context.MODE_PRIVATE)
        val last = store.getLong(KEY_VERSION_CODE, 0L)
        if (last == current) {
            return
        }
        val editor = store.edit().putLong(KEY_VERSION_CODE, current)
        if (last != 0L) {
            editor.putLong(KEY_UPGRADED_FROM, last)
            Log.i("UpgradeLogic", "app upgraded from $last to $current")
        }
        editor.apply()
    }
}
