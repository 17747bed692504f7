package unnamed

import com.cytavel.octopus.android.Site
import com.cytavel.octopus.android.internal.DeviceInfo
import com.cytavel.octopus.android.internal.NetworkInfo

/**
 * What every RUM event takes from the app at the moment it is written (ClientContextProvider).
 */
data class ClientContext(
    val site: Site,
    val env: String,
    val service: String,
    val version: String,
    val userInfo: UserInfo,
    val networkInfo: NetworkInfo,
    val deviceInfo: DeviceInfo,
    val buildId: String
)
