package com.zebra.biz.live.wrapper

import com.vallenix.android.zebraenglish.util.UserProtocolRequestHelper
import com.vallenix.zebra.live.LiveAndroid
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.LiveServiceHolder

/**
 * The live service, found through the router at its route, starts the live library in the
 * main process at once and leaves its storage setup ("tvFiles") waiting for the privacy agreement.
 */
@RunWith(RobolectricTestRunner::class)
class LiveWrapperServiceTest {

    private var queued: Any? = null

    @Test
    fun initStartsTheLibraryAndQueuesTheStorageUntilPrivacyIsAgreed() {
        val app = RuntimeEnvironment.getApplication()
        val service = LiveServiceHolder.service
        assertTrue(service is LiveWrapperServiceImpl)
        assertFalse(UserProtocolRequestHelper.isAgreed())
        val waiting = UserProtocolRequestHelper.waitPrivacyActions.size
        service!!.init()
        assertSame(app, LiveAndroid.getApplication())
        assertEquals(waiting + 1, UserProtocolRequestHelper.waitPrivacyActions.size)
        queued = UserProtocolRequestHelper.waitPrivacyActions.last()
    }

    /** The storage setup needs the start's store directory; other tests that agree don't run it. */
    @After
    fun dropQueued() {
        UserProtocolRequestHelper.waitPrivacyActions.remove(queued)
    }
}
