/*
 * Shows the upgrade dialog built from the class that UpgradeServiceApi exposes, with the forced
 * flag and the change log passed as fragment arguments. The first test checks two cases: a forced
 * dialog hides the cancel button, and an optional one is removed after its cancel tap. The second
 * test serves a small package from LocalApiServer and runs the upgrade check. It then taps confirm
 * and polls started activities for the install intent. Taps first advance the looper clock,
 * because the click throttle compares against a shared last click time, which the @After hook
 * resets.
 */
package com.zebra.android.service.zebraUpgrade.config

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import com.zebra.android.R
import com.zebra.localserver.LocalApiServer
import com.zebra.service.upgrade.UpgradeServiceApi
import java.io.File
import kotlin.io.path.createTempDirectory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ViewClickBinder

/**
 * The upgrade dialog that the upgrade config names (through the router) shows the change
 * log; a forced upgrade offers no "later", an optional one closes on it; "update" downloads the
 * server's package and hands it to the system's installer.
 */
@RunWith(RobolectricTestRunner::class)
class UpgradeDialogTest {

    /** The tap throttle keeps this test's late click time; the next test's clock starts again at zero. */
    @After
    fun forgetTap() {
        ViewClickBinder.lastClickTime = 0
    }

    /**
     * JUnit builds a new test instance per test, so each test gets its own activity and fragment
     * manager.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun show(forced: Boolean): UpgradeDialog {
        val dialog = UpgradeServiceApi.upgradeDialogClass.getDeclaredConstructor().newInstance() as UpgradeDialog
        dialog.arguments = bundleOf("UpgradeDialog.forced" to forced, "UpgradeDialog.change_log" to "Faster lessons")
        // The tag includes the flag, so a forced dialog and an optional one shown in the same test
        // get distinct tags.
        dialog.show(activity.supportFragmentManager, "upgrade$forced")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun forcedUpgradeHasNoLaterAndOptionalClosesOnIt() {
        val forced = show(true).dialog!!
        assertEquals("Faster lessons", forced.findViewById<TextView>(R.id.changeLogTv).text.toString())
        assertEquals(View.GONE, forced.findViewById<View>(R.id.cancelTv).visibility)
        forced.dismiss()

        val optional = show(false)
        val later = optional.dialog!!.findViewById<View>(R.id.cancelTv)
        assertEquals(View.VISIBLE, later.visibility)
        assertTrue(optional.dialog!!.isShowing)
        // A tap a while after the dialog came up (the buttons ignore taps in quick succession).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        later.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // isAdded false means the fragment was removed from its manager, not merely hidden.
        assertFalse(optional.isAdded)
    }

    @Test
    fun updateDownloadsThePackageAndStartsItsInstall() {
        val app = RuntimeEnvironment.getApplication()
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start().apply { pointAppAtServer() }
        val packages = createTempDirectory("download").toFile()
        // These five bytes are the served package; the same bytes are compared at the end through
        // the install intent's content URI.
        File(packages, "app.apk").writeBytes(byteArrayOf(80, 75, 3, 4, 42))
        server.state["download.root"] = packages
        // The installed version code is set to 0, so the check compares the server's version
        // against the lowest value.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 0
        // Makes the package manager report that this app may request package installs.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        runBlocking { UpgradeServiceApi.upgradeHelper.checkUpgrade(true) }

        val dialog = show(true).dialog!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        dialog.findViewById<View>(R.id.confirmTv).performClick()
        var install: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        // The download finishes at an unknown time, so the loop idles the looper in 100 ms steps
        // for up to 10 s. It takes the first started activity with the APK MIME type; each poll
        // consumes any other started activity it reads.
        while (install == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            install = shadowOf(app).nextStartedActivity?.takeIf { it.type == "application/vnd.android.package-archive" }
        }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertArrayEquals(byteArrayOf(80, 75, 3, 4, 42), app.contentResolver.openInputStream(install.data!!)!!.readBytes())
    }
}
