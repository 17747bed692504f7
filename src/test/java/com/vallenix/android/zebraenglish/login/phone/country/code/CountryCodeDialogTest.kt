/*
 * Shows the country code dialog on a bare activity, with two regions passed in its arguments, and
 * lays out its list by hand. It taps the second row and checks that the dialog reports 852 exactly
 * once through onSelect and removes itself.
 */
package com.vallenix.android.zebraenglish.login.phone.country.code

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.vallenix.android.zebraenglish.R
import com.vallenix.android.zebraenglish.login.country.data.CountryRegionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The login's country code list shows the regions it is given and reports the tapped one's code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountryCodeDialogTest {
    @Test
    fun tappingARegionReportsItsCode() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = CountryCodeDialog()
        dialog.arguments = bundleOf(
            "countryRegions" to arrayListOf(
                CountryRegionVo(CountryRegionData(sc = "中国大陆", code = 86), true),
                CountryRegionVo(CountryRegionData(sc = "中国香港", code = 852))
            )
        )
        val chosen = ArrayList<Int>()
        // Collects every reported code, so a duplicate report would show up as a second element.
        dialog.onSelect = { chosen.add(it) }
        dialog.showNow(activity.supportFragmentManager, "countryCode")
        val list = dialog.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)

        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("中国香港", row.findViewById<TextView>(R.id.country_name).text.toString())
        assertEquals("+852", row.findViewById<TextView>(R.id.country_code_value).text.toString())
        row.performClick()
        // Drains the main looper so everything the click scheduled, including the dismissal, has
        // run before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(852), chosen)
        assertFalse(dialog.isAdded)
    }
}
