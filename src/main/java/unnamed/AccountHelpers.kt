package unnamed

import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.account.data.Profile
import kotlinx.coroutines.flow.Flow

// The helper types that the account service hands out.

/** Restarts the account state of the app (after the user was logged out from elsewhere). */
interface AccountRestartHelper

/** Brings the trial (device) user back once a logged-in user has left. */
interface EventListener2

/** The member (paid course) state of the user. */
interface MemberHelper

/** The user's profile: fetched again from the server, and saved there. */
interface ProfileHelper {
    fun refresh()

    fun save(profile: Profile): Flow<ApiResponse<Result<Profile>>>
}
