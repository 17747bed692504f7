/*
 * Builds a real activity, asks the routed permission helper to open its microphone check, and
 * plays the system's part by hand. It reads the permission request the activity recorded and feeds
 * a denial back into it. The main looper is idled before that read and after the answer, so work
 * the helper posts has run by the time each check is made.
 */
package com.zebra.service.recognize

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import com.vallenix.android.zebraenglish.util.RecordPermissionCallback
import com.zebra.android.common.base.YtkActivity
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The recognize service (found through its route) checks the microphone permission for a Java
 * caller: the system is asked, and the user's answer reaches the callback.
 */
@RunWith(RobolectricTestRunner::class)
class RecognizeServiceTest {

    @Test
    fun recordPermissionCheckAsksTheSystemAndAnswersTheCaller() {
        val screen = Robolectric.buildActivity(YtkActivity::class.java).setup().get()
        val answers = ArrayList<Boolean>()
        RecognizeServiceApi.audioPermissionUtils.openPage(screen, RecordPermissionCallback { answers.add(it) })
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(3))

        val asked = shadowOf(screen).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions)
        // Answering with the recorded code and permissions stands in for the system's dialog; the
        // denial must reach the callback as a single false.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(listOf(false), answers)
    }
}
