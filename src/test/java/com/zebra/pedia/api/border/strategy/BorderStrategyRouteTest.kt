package com.zebra.pedia.api.border.strategy

import com.vallenix.android.zebraenglish.BizAccountStrategy
import com.zebra.android.common.util.DeviceUtils
import com.zebra.biz.launch.BizLaunchStrategy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.RouterServiceLocator

/**
 * The flavour's strategy providers: from the app's start the router hands out the phone
 * account strategy and the main launch strategy by interface and by path, as one instance each.
 */
@RunWith(RobolectricTestRunner::class)
class BorderStrategyRouteTest {

    @Test
    fun strategiesResolveByTypeAndPath() {
        val account = RouterServiceLocator.get(BizAccountStrategy::class.java)
        assertTrue(account is BizAccountStrategyImplPhone)
        assertSame(account, RouterServiceLocator.get("/bizAccountStrategy/strategy"))
        assertEquals(!DeviceUtils.isAuthLoginRestricted(), account!!.enableAuthLogin())

        val launch = RouterServiceLocator.get(BizLaunchStrategy::class.java)
        assertTrue(launch is BizLaunchStrategyImplMain)
        assertSame(launch, RouterServiceLocator.get("/BizLaunchStrategy/BizLaunchStrategy"))
        assertNull(launch!!.getWelcomePageHelper())
    }
}
