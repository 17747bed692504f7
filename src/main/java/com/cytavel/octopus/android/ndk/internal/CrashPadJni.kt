/*
 * Starts the native CrashPad layer by passing it two path lists built from the installed package.
 * The first list holds the APKs: base, splits, split-compat verified splits and shared libraries.
 * The second holds the directories where native libraries may be found. initCrashPad builds both
 * lists for the device's primary ABI and joins each with the platform path separator. It then
 * passes them, with the crash database path, to nativeInitCrashPad.
 */
package com.cytavel.octopus.android.ndk.internal

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import java.io.File
import java.io.FilenameFilter
import java.util.Locale

internal object CrashPadJni {
    /**
     * The load runs on first use of the object and is not caught, so a missing library makes that
     * first access throw.
     */
    init {
        System.loadLibrary("octopus-crashpad")
    }

    /**
     * Returns the pair (APK paths, library paths). Any exception, including the one from a null
     * applicationInfo, yields two empty strings.
     */
    private fun makePackagePaths(context: Context, arch: String): Pair<String, String> {
        try {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName, getPackageInfoFlags()
            )

            val apks = mutableListOf(packageInfo.applicationInfo!!.sourceDir).apply {
                addSplitSourceDirs(this, packageInfo)
                packageInfo.applicationInfo!!.sharedLibraryFiles?.let { addAll(it) }
            }

            // Entries are added in priority order: the ABI folder beside nativeLibraryDir, then an
            // arm fallback, then each APK's embedded lib folder, then java.library.path, and
            // finally nativeLibraryDir itself.
            val libraryDirs = mutableListOf<String>().apply {
                (File(packageInfo.applicationInfo!!.nativeLibraryDir).parentFile)?.let {
                    add(File(it, arch).path)
                    // This test must come before the plain arm test, because "arm64-v8a" also
                    // starts with "arm"; it adds <parent>/arm64-v8a and then <parent>/arm64.
                    if (arch.startsWith("arm64")) {
                        add(File(it, "arm64").path)
                    } else if (arch.startsWith("arm")) {
                        add(File(it, "arm").path)
                    }
                }
                apks.forEach {
                    if (it.endsWith(".apk")) {
                        // The "!/" form names a path inside the APK archive, for example
                        // base.apk!/lib/arm64-v8a.
                        add(it + "!/lib/" + arch)
                    }
                }
                System.getProperty("java.library.path")?.let {
                    add(it)
                }
                add(packageInfo.applicationInfo!!.nativeLibraryDir)

            }

            return Pair(
                apks.joinToString(separator = File.pathSeparator),
                libraryDirs.joinToString(separator = File.pathSeparator),
            )
        } catch (e: Exception) {
            return Pair("", "")
        }
    }

    /**
     * Adds nothing from the cache if the directory is missing or listFiles returns null.
     */
    private fun addSplitSourceDirs(dest: MutableList<String>, packageInfo: PackageInfo) {
        val appInfo = packageInfo.applicationInfo!!
        appInfo.splitSourceDirs?.toCollection(dest)

        // Include paths of "verified-splits" in the application's data dir,
        // which is one of the splitcompat caches.
        val splitCompatDir = File(
            appInfo.dataDir,
            String.format(
                "files/splitcompat/%s/verified-splits",
                getVersionCodeAsString(packageInfo)
            )
        )
        if (!splitCompatDir.exists()) {
            return
        }
        val apkFiles = splitCompatDir.listFiles(APK_FILTER) ?: return
        apkFiles.let {
            it.forEach { file ->
                dest.add(file.absolutePath)
            }
        }
    }

    /**
     * Lowercasing the name makes the match case-insensitive, so ".APK" files are also accepted.
     */
    private val APK_FILTER = FilenameFilter { dir, name ->
        name.lowercase(Locale.getDefault()).endsWith(".apk")
    }

    private fun getPackageInfoFlags(): Int {
        return PackageManager.GET_SHARED_LIBRARY_FILES or PackageManager.MATCH_UNINSTALLED_PACKAGES
    }

    private fun getVersionCodeAsString(pi: PackageInfo): String {
        // Gives the same version code that names the splitcompat cache folder.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pi.longVersionCode.toString()
        } else {
            @Suppress("DEPRECATION")
            pi.versionCode.toString()
        }
    }

    private external fun nativeInitCrashPad(
        classPath: String,
        libPath: String,
        databasePath: String
    ): Boolean

    fun initCrashPad(
        context: Context,
        databasePath: String
    ) {
        // Primary ABI string, such as "arm64-v8a", which picks the lib subfolders.
        val abi = Build.CPU_ABI
        val paths = makePackagePaths(context, abi)
        nativeInitCrashPad(paths.first, paths.second, databasePath)
    }
}
