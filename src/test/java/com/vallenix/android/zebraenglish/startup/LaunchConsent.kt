/*
 * The launcher screen is taken through the first launch's privacy dialog: setup, an idle until the
 * dialog is added, a tap on Agree and a final idle, so the consent's follow-up work has run before
 * the screen is returned.
 */
package com.vallenix.android.zebraenglish.startup

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.vallenix.android.zebraenglish.R
import com.zebra.android.LaunchThemeActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.ViewClickBinder

/** The app started from its launcher and the first launch's privacy terms agreed to: the launch screen. */
fun startAndAgreeToPrivacy(): LaunchThemeActivity {
    val launch = Robolectric.buildActivity(LaunchThemeActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    val consent = launch.supportFragmentManager.findFragmentByTag("UserPrivacyDialog:FIRST_LAUNCH") as DialogFragment
    // The shared last-tap time is reset and the fake clock moved on, so the tap throttle does not
    // drop the Agree tap.
    ViewClickBinder.lastClickTime = 0
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    consent.requireDialog().findViewById<View>(R.id.tvAgree).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return launch
}
