/*
 * Puts a dialog type in the home queue, sends a logout and polls until the queue is empty.
 */
package unnamed

import android.os.Looper
import com.vallenix.android.zebraenglish.account.ZAccountHelper
import com.vallenix.android.zebraenglish.dialog.DialogType
import com.zebra.android.user.UserEventFlows
import com.zebra.pedia.home.service.internal.HomeDialogHelper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A logout reaches the service-loaded logout listeners: HomeDialogCleaner empties the home dialog queue. */
@RunWith(RobolectricTestRunner::class)
class HomeDialogCleanerTest {

    @Test
    fun logoutEmptiesTheHomeDialogQueue() {
        // Reading scope forces the UserEventFlows object to initialise before the logout is sent.
        UserEventFlows.scope
        HomeDialogHelper.shownDialogTypes.add(DialogType.RedeemCode)
        ZAccountHelper.onLogout()
        // The loop allows up to 1000 rounds of idle plus a 10 ms sleep before the final assertion.
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (HomeDialogHelper.shownDialogTypes.isEmpty()) break
            Thread.sleep(10)
        }
        assertTrue(HomeDialogHelper.shownDialogTypes.isEmpty())
    }
}
