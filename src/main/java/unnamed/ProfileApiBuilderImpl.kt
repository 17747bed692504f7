/*
 * Hands a non-null profile to UserManager.setProfile and ignores a null one.
 */
package unnamed

import com.vallenix.android.zebraenglish.account.data.Profile

class ProfileApiBuilderImpl : ProfileApiBuilder {
    override fun applyProfile(profile: Profile?) {
        if (profile != null) UserManager.getInstance().setProfile(profile)
    }
}
