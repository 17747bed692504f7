/*
 * refresh reloads the logged-in user's profile on an IO coroutine and stores it through
 * UserManager, logging any failure instead of throwing. save returns the API's Flow for putting a
 * profile and updates nothing locally.
 */
package unnamed

import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.account.data.Profile
import com.zebra.android.service.account.config.MainProfileApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import retrofit2.await

/** The profile of the logged-in user, through the profile API (/conan-english-profile/android/chinese/profiles). */
object ProfileHelperImpl : ProfileHelper {
    /**
     * SupervisorJob keeps a failed child from cancelling the scope, so later refreshes can still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun refresh() {
        // When no user is logged in, no request is made and the stored profile stays as it is.
        if (!UserManager.getInstance().isLoggedIn()) return
        scope.launch {
            runCatching { MainProfileApi.service.getUserProfile().await() }
                .onSuccess { UserManager.getInstance().setProfile(it) }
                .onFailure { TreeLogger.instance.tag("ProfileHelper").error(it, "refresh failed") }
        }
    }

    override fun save(profile: Profile): Flow<ApiResponse<Result<Profile>>> =
        MainProfileApi.service.putUserProfile2(profile, false)
}
