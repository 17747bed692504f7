package unnamed

import android.content.Context
import android.content.pm.PackageManager
import com.cytavel.octopus.android.internal.DefaultRawEventReceiver
import com.cytavel.octopus.android.internal.UploadConfig
import com.cytavel.octopus.android.internal.info.DefaultNetworkInfoProvider
import java.io.File
import okhttp3.OkHttpClient

/**
 * The Octopus client: what events are sent with (ClientContextProvider) and, once a module is
 * attached, the receiver that stores its events on disk and uploads them to the collector.
 */
class OctopusClient(private val context: Context, val config: OctopusConfig) {
    val contextProvider = ClientContextProvider(config, DefaultNetworkInfoProvider(context), context, UserInfo(), buildId(context))

    fun attach(module: RumModule): ValueObserver {
        val backoff = LongBox().apply { value = 100L }
        return DefaultRawEventReceiver(
            DiskStorage(File(context.cacheDir, "octopus/rum/events")),
            EventBatcher(),
            backoff,
            UploadConfig(config, OkHttpClient(), contextProvider.deviceInfo),
            contextProvider
        )
    }

    private companion object {
        /** The build id in the manifest's "apphub:buildId" meta-data, or "" without one. */
        fun buildId(context: Context): String = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("apphub:buildId").orEmpty()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
