package com.vallenix.android.zebraenglish.util

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import com.zebra.android.common.base.YtkActivity
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PermissionTipUtils
import unnamed.R

/**
 * A permission the app has not been given: the tip tells what it is for, the system is asked after
 * the tip's delay, and the answer removes the tip and reaches the caller.
 */
@RunWith(RobolectricTestRunner::class)
class RxTipPermissionsTest {

    @Test
    fun deniedPermissionShowsTheTipThenAsksTheSystem() {
        val screen = Robolectric.buildActivity(YtkActivity::class.java).setup().get()
        val answers = ArrayList<Boolean>()
        RxTipPermissions(screen).request(Manifest.permission.CAMERA).subscribe { answers.add(it) }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()

        val tip = PermissionTipUtils.dialogBinding!!
        assertEquals("Camera", tip.parent.findViewById<TextView>(R.id.permission_title).text.toString())
        assertNull(shadowOf(screen).lastRequestedPermission)

        looper.idleFor(Duration.ofSeconds(2))
        val asked = shadowOf(screen).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), asked.requestedPermissions)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(listOf(true), answers)
        assertNull(PermissionTipUtils.dialogBinding)
        assertNull(tip.root.parent)
    }
}
