/*
 * Each test opens a screen, starts a permission request through one of the app's helpers and
 * advances the fake clock for the tip and the system request. The request is then answered by
 * calling onRequestPermissionsResult directly, because Robolectric only records it. The answer is
 * read back as a coroutine's result, a callback flag or an Rx subscription's values.
 */
package com.vallenix.android.zebraenglish.util

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.zebra.android.common.base.YtkActivity
import com.zebra.android.common.util.NotifySettingHelper
import com.zebra.android.common.util.PermissionRequestHelper.requestPermission
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PermissionTipDialog
import unnamed.PermissionTipUtils
import unnamed.R
import unnamed.ZLoadingViewIds

/**
 * A permission the app has not been given (here the notifications that the home screen asks for):
 * the tip tells what it is for, the system is asked, and the answer removes the tip and reaches
 * the caller.
 */
@RunWith(RobolectricTestRunner::class)
class RxTipPermissionsTest {

    @Test
    fun deniedPermissionShowsTheTipThenAsksTheSystem() {
        val app = RuntimeEnvironment.getApplication()
        // Notifications are switched off so that the helper treats the permission as not given.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val screen = Robolectric.buildActivity(YtkActivity::class.java).setup().get()
        val answers = ArrayList<Boolean>()
        screen.lifecycleScope.launch { answers.add(NotifySettingHelper.awaitNotifyPermission(screen)) }
        val looper = shadowOf(Looper.getMainLooper())
        // This runs the launched coroutine up to its wait; by now the system request has already
        // been recorded.
        looper.idle()
        val asked = shadowOf(screen).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions)

        // The tip is read only after another 500 ms of fake time.
        looper.idleFor(Duration.ofMillis(500))
        val tip = PermissionTipUtils.dialogBinding!!
        assertEquals("Notifications", tip.parent.findViewById<TextView>(R.id.permission_title).text.toString())

        // The grant is also set on the shadow, so any later check of the permission agrees with
        // the answer passed below.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(listOf(true), answers)
        // Both the helper's reference to the tip and the tip's view in the window must be gone.
        assertNull(PermissionTipUtils.dialogBinding)
        assertNull(tip.root.parent)
    }

    /** A refusal leaves the action undone and offers the app's page in the system settings. */
    @Test
    fun refusedPermissionOffersTheSettings() {
        val screen = Robolectric.buildActivity(ZBBaseActivity::class.java).setup().get()
        var ran = false
        // The block is expected to run only on a grant, and the denial below leaves it unrun.
        screen.requestPermission(Manifest.permission.READ_PHONE_STATE) { ran = true }
        val looper = shadowOf(Looper.getMainLooper())
        // The system is asked once the tip has shown for two seconds.
        looper.idleFor(Duration.ofSeconds(3))
        val asked = shadowOf(screen).lastRequestedPermission
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        looper.idleFor(Duration.ofMillis(500))

        assertFalse(ran)
        // The settings offer is a dialog fragment found by its tag, and the cast fails if it was
        // not shown.
        val dialog = screen.supportFragmentManager.findFragmentByTag("PermissionTipDialog") as PermissionTipDialog
        assertEquals("Allow English Practice to use Phone in Settings. ", dialog.getMessage())
        // Its positive button must start the system's app-details settings screen.
        dialog.requireDialog().findViewById<TextView>(ZLoadingViewIds.btn_positive).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).nextStartedActivity.action)
    }

    /** Android 14's "selected photos only" answer counts as a grant of the photos permission. */
    @Test
    fun selectedPhotosOnlyCountAsGranted() {
        val screen = Robolectric.buildActivity(YtkActivity::class.java).setup().get()
        val answers = ArrayList<Boolean>()
        // Each value the request emits is collected into answers.
        RxTipPermissions(screen).request(Manifest.permission.READ_MEDIA_IMAGES).subscribe { answers.add(it) }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(3))
        val asked = shadowOf(screen).lastRequestedPermission

        // The user-selected-photos permission is granted while the requested one is answered as
        // denied, and the helper must still report true.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        looper.idle()
        assertEquals(listOf(true), answers)
    }

    /** The tip for refused camera and storage says what storage is for. */
    @Test
    fun refusedCameraAndStorageTipSaysWhatStorageIsFor() {
        val screen = Robolectric.buildActivity(YtkActivity::class.java).setup().get()
        // The tip dialog is built directly from a request code in its arguments, with no request
        // made, and its message follows from that code.
        screen.contextDelegate.showDialogFragment(PermissionTipDialog::class.java, Bundle().apply { putInt("permission.request.code", 6) })
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is found by its type here, not by its tag.
        val dialog = screen.supportFragmentManager.fragments.first { it is PermissionTipDialog } as PermissionTipDialog
        assertEquals("Allow English Practice to use camera and storage in Settings. To save and pick pictures and videos.", dialog.getMessage())
    }
}
