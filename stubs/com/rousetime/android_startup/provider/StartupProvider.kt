// Stand-in for android-startup's content provider (see AndroidStartup.kt). Declared in the manifest, it runs
// before Application.onCreate: its meta-data names a StartupProviderConfig (value
// "android.startup.provider.config") and/or steps (value "android.startup"); the config's anchors are
// steps too. It starts them and waits, at most the config's await timeout, for them to finish.
package com.rousetime.android_startup.provider

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import com.rousetime.android_startup.StartupManager
import unnamed.StartupConfig

open class StartupProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        val context = context ?: return false
        val info = context.packageManager.getProviderInfo(
            ComponentName(context, javaClass.name),
            PackageManager.GET_META_DATA,
        )
        var config: StartupConfig? = null
        val names = ArrayList<String>()
        val meta = info.metaData
        meta?.keySet()?.sorted()?.forEach { key ->
            when (meta.getString(key)) {
                "android.startup.provider.config" -> config = (Class.forName(key).getDeclaredConstructor()
                    .newInstance() as StartupProviderConfig).getConfig()
                "android.startup" -> names.add(key)
            }
        }
        val startupConfig = config ?: StartupConfig.Builder().build()
        StartupManager(context.applicationContext ?: context, startupConfig.anchors + names, startupConfig)
            .start()
            .await()
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
