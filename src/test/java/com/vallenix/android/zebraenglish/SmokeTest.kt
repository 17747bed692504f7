package com.vallenix.android.zebraenglish

import org.robolectric.RuntimeEnvironment
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun resources() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("Zebra English", app.getString(R.string.app_name))
    }
}
