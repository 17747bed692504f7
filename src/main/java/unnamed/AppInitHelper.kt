package unnamed

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import com.alibaba.android.arouter.launcher.ARouter
import com.rousetime.android_startup.StartupManager
import com.vallenix.android.zebraenglish.startup.config.MainStartupProviderConfig
import com.zebra.biz.launch.CreateTimeHelper
import com.zebra.service.privacy.PrivacyServiceApi
import java.io.File
import java.net.JarURLConnection

/**
 * The app's own start in its default process. While the Application attaches: the app context and
 * the router. In onCreate: the time the app was created, which pages measure their cold start from,
 * then the startup steps, from the anchors that MainStartupProviderConfig names, in their order; those
 * behind the privacy gate only once the user agreed to the privacy protocol.
 */
object AppInitHelper {

    private const val ROUTE_PACKAGE = "com.alibaba.android.arouter.routes"
    private const val PRIVACY_END_ANCHOR = "com.vallenix.android.zebraenglish.startup.anchor.PrivacyEndAnchorStartup"
    private const val PRIVACY_PREVIOUS_END = "com.vallenix.android.zebraenglish.startup.PrivacyPreviousEndStartUp"

    @JvmStatic
    fun onAttachBaseContext(context: Context) {
        val application = context as Application
        AppContext.init(application)
        registerRouteTables(application)
        ARouter.init(application)
    }

    @JvmStatic
    fun onCreate(context: Context) {
        CreateTimeHelper.markCreated()
        val config = MainStartupProviderConfig().getConfig()
        // Before the user agreed to the privacy protocol only the steps ahead of the privacy gate run;
        // the rest wait for the agreement (runStartupAfterPrivacy).
        val anchors = if (PrivacyServiceApi.userPrivacyAgreed()) config.anchors
            else config.anchors.takeWhile { it != PRIVACY_END_ANCHOR } + PRIVACY_PREVIOUS_END
        StartupManager(context.applicationContext ?: context, anchors, config).start().await()
    }

    /** Runs the startup steps that wait for the privacy agreement; those that already ran are kept. */
    @JvmStatic
    fun runStartupAfterPrivacy(context: Context) {
        val config = MainStartupProviderConfig().getConfig()
        StartupManager(context.applicationContext ?: context, config.anchors, config).start().await()
    }

    /**
     * ARouter reads the names of its route tables from the app's dex files, or, within one version
     * of the app, from the cache in which it keeps them. Where the classes come from a class path
     * instead (a JVM host), the tables are listed from there and handed to ARouter through that
     * cache.
     */
    private fun registerRouteTables(application: Application) {
        val names = routeTableNames()
        if (names.isEmpty()) return
        val info = application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_META_DATA)
        @Suppress("DEPRECATION")
        application.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", names)
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
    }

    private fun routeTableNames(): Set<String> {
        val files = HashSet<String>()
        val dir = ROUTE_PACKAGE.replace('.', '/')
        val loader = AppInitHelper::class.java.classLoader ?: return files
        for (url in loader.getResources(dir)) {
            when (url.protocol) {
                "file" -> File(url.toURI()).list()?.let { files.addAll(it) }
                "jar" -> (url.openConnection() as JarURLConnection).jarFile.entries().asSequence()
                    .map { it.name }
                    .filter { it.startsWith("$dir/") }
                    .forEach { files.add(it.substring(dir.length + 1)) }
            }
        }
        val tables = listOf("ARouter\$\$Root\$\$", "ARouter\$\$Providers\$\$", "ARouter\$\$Interceptors\$\$")
        return files.filter { file -> file.endsWith(".class") && tables.any { file.startsWith(it) } }
            .mapTo(HashSet()) { "$ROUTE_PACKAGE." + it.removeSuffix(".class") }
    }
}
