package com.vallenix.android.zebraenglish.authlogin.activity

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The one-tap login first has the carrier pre-fetch the phone number; the carrier stand-in
 * cannot serve, so the helper records the failed pre-fetch and the login stays the phone and
 * SMS-code one.
 */
@RunWith(RobolectricTestRunner::class)
class AuthLoginHelperTest {
    @Test
    fun carrierThatCannotServeLeavesThePhoneLogin() {
        val helper = AuthLoginHelper.instance
        AuthLoginHelper.isNumberAuthEnabled = true
        var prefetched = false
        helper.getPhoneInfo { prefetched = true }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(prefetched)
        assertFalse(AuthLoginHelper.isRequesting)
        assertFalse(AuthLoginHelper.isCmccSuccess)
        assertEquals(-1, helper.preLoginResultCode())
        assertFalse(helper.isPhoneAuthSupported())
        assertEquals(0, helper.getAuthLoginType())
    }
}
