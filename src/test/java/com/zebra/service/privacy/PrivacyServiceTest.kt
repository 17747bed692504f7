package com.zebra.service.privacy

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CacheStore

/**
 * The privacy gate's rules, through the privacy service that the router registers: before the
 * user agrees, work that waits for the agreement is queued, not run; agreeing runs it once.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyServiceTest {

    @Test
    fun actionsWaitForTheAgreementAndRunOnceAfterIt() {
        // Work an earlier test's consent started may have opened the stores of that test's application.
        CacheStore.stores.clear()
        assertTrue(PrivacyServiceApi.toString(), PrivacyServiceApi.getUserProtocolHelper() != null)
        assertFalse(PrivacyServiceApi.userPrivacyAgreed())
        var runs = 0
        assertFalse(PrivacyServiceApi.waitToPrivacyAgree(false) { runs++ })
        assertEquals(0, runs)

        PrivacyServiceApi.agreeUserGuardianAndPrivacyForAutoTask()
        assertTrue(PrivacyServiceApi.userPrivacyAgreed())
        assertEquals(1, runs)

        // Once agreed, an action runs at once and nothing stays queued.
        assertTrue(PrivacyServiceApi.waitToPrivacyAgree(false) { runs++ })
        PrivacyServiceApi.agreeUserGuardianAndPrivacyForAutoTask()
        assertEquals(2, runs)
    }
}
