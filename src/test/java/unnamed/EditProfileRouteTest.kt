/*
 * Dispatches the same link twice: first with no user saved, expecting a refusal, then after saving
 * user 1001, expecting the profile activity.
 */
package unnamed

import com.vallenix.android.zebraenglish.activity.portal.EditProfileActivity
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.zebra.android.common.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** native://editProfile (LoginRouteHandler) opens the signed-in user's profile page; signed out it is left unhandled. */
@RunWith(RobolectricTestRunner::class)
class EditProfileRouteTest {
    @Test
    fun editProfileLinkOpensTheProfilePageOnlyWhenSignedIn() {
        val app = RuntimeEnvironment.getApplication()
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = app
            override fun getUserAgent() = "test"
        }
        // This dispatch runs before the test saves any user, so the route must refuse the link.
        assertFalse(ZebraActivityRouter.routerInstance.dispatch("native://editProfile", null, emptyMap()))

        UserManager.getInstance().saveUser(User(id = 1001))
        assertTrue(ZebraActivityRouter.routerInstance.dispatch("native://editProfile", null, emptyMap()))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(EditProfileActivity::class.java.name, started.component!!.className)
        // The default of -1 tells a missing extra apart from the expected channel id 504.
        assertEquals(504, started.getIntExtra("channelId", -1))
    }
}
