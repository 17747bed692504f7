package unnamed

import com.zebra.android.common.model.User

/** A new user (a trial registration's) becomes the app's current user. */
class UserChangeCallbackImpl : UserChangeCallback {
    override fun onUserChanged(user: User?) {
        if (user != null) UserManager.getInstance().saveTrialUser(user)
    }
}
