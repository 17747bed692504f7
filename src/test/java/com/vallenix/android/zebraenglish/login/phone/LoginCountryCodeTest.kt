/*
 * Starts the local API server, points the app at it, opens the login page and taps the country
 * code. It then waits for the region dialog in the phone fragment's parent fragment manager. The
 * dialog's list is measured and laid out by hand so its rows exist, and the second row (+852) is
 * tapped. Both the shown code and the view model's numeric code must then follow the pick. Every
 * wait goes through settle, which fails the test if its condition never holds.
 */
package com.vallenix.android.zebraenglish.login.phone

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.vallenix.android.zebraenglish.R
import com.vallenix.android.zebraenglish.login.activity.LoginActivity
import com.vallenix.android.zebraenglish.login.phone.country.code.CountryCodeDialog
import com.zebra.localserver.LocalApiServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LogManager

/**
 * On the login page the country code (a tap target of its own size) opens the list of regions
 * the server (here the local server) supports; the region picked there sets the page's code.
 */
@RunWith(RobolectricTestRunner::class)
class LoginCountryCodeTest {
    @Test
    fun tappedCountryCodeListsTheServersRegionsAndSetsThePickedOne() {
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUserAgent() = "test"
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        val page = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // A height above zero shows the clicker has been laid out and can be tapped.
        settle { page.phoneFragment.isResumed && page.phoneFragment.binding.countryCodeClicker.height > 0 }

        page.phoneFragment.binding.countryCodeClicker.performClick()
        settle { page.phoneFragment.parentFragmentManager.fragments.any { it is CountryCodeDialog } }
        val dialog = page.phoneFragment.parentFragmentManager.fragments.filterIsInstance<CountryCodeDialog>().single()
        // The list's close has a size to tap.
        settle { dialog.binding.close.isLaidOut }
        assertTrue(dialog.binding.close.width > 0)
        val list = dialog.binding.recyclerView
        // Measured at 1080 wide and up to 1920 tall, then laid out, so the RecyclerView binds view
        // holders and findViewHolderForAdapterPosition finds row 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // Six regions, as the local server supplies them.
        assertEquals(6, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("+852", row.findViewById<TextView>(R.id.country_code_value).text.toString())
        row.performClick()
        settle { page.phoneFragment.binding.countryCode.text.toString() == "+852" }

        assertTrue(page.phoneFragment.phoneViewModel.countryCode == 852)
    }

    /**
     * Runs up to 400 passes of 50 ms simulated time plus a 25 ms real sleep, checking after each
     * advance; it throws if done never holds.
     */
    private fun settle(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(25)
        }
        error("the page did not get there")
    }
}
