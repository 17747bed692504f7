/*
 * Saves user id 78, fires a user refresh and polls the local server's state for a "devices" key
 * starting with "78/". The upload happens off the test thread, so the loop advances the main
 * looper and sleeps for up to 200 rounds.
 */
package unnamed

import android.Manifest
import android.os.Looper
import com.zebra.android.common.model.User
import com.zebra.android.user.UserEventFlows
import com.zebra.localserver.LocalApiServer
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A user refresh reaches the service-loaded ActiveInfoTask listeners: ActiveInfoUploader uploads the user's device. */
@RunWith(RobolectricTestRunner::class)
class ActiveInfoUploaderTest {

    @Test
    fun userRefreshUploadsTheActiveInfo() {
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start()
        server.pointAppAtServer()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        // The user is saved before the refresh, so the upload triggered by it carries id 78.
        UserManager.getInstance().saveUser(User(id = 78))

        UserEventFlows.refreshUser()

        @Suppress("UNCHECKED_CAST")
        val uploaded = { (server.state["devices"] as Map<String, Long>?)?.keys?.any { it.startsWith("78/") } == true }
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (uploaded()) return
            Thread.sleep(25)
        }
        // Reached only if the loop ran out without a match, so this failure carries a message.
        assertTrue("no active info uploaded", uploaded())
    }
}
