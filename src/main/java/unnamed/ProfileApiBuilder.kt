package unnamed

import com.vallenix.android.zebraenglish.account.data.Profile

/** Takes a profile the server has stored as the user's. */
interface ProfileApiBuilder {
    fun applyProfile(profile: Profile?)
}
