package com.vallenix.zebraenglish.moment.common.utils

import android.app.Application
import android.os.Looper
import com.vallenix.zebraenglish.moment.common.data.ZebraEyeProtectEvent
import com.zebra.localserver.LocalApiServer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.LogManager

/**
 * The child-protection provider (/videocommon/children_protect) takes the daily limit from the
 * moment server; the 10-second usage ticker then counts use, reminds to rest the eyes after each
 * stretch, and asks for the lock once the limit is used up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChildProtectTest {
    private val eyeRests = ArrayList<ZebraEyeProtectEvent>()

    @Subscribe
    fun onEvent(event: ZebraEyeProtectEvent) {
        eyeRests.add(event)
    }

    @Test
    fun usageLimitFromTheServerLocksOnceUsedUp() {
        val server = LocalApiServer.start()
        LocalApiServer.trustServerCertificate()
        server.pointAppAtServer()
        // As the start (InitYtkStartUp) hands the app to the common code.
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUserAgent() = "test"
        }
        val provider = ZebraVideoChildrenProtectUtilWrapper()

        provider.getZebraVideoChildrenProtectTimeConfig()
        val deadline = System.currentTimeMillis() + 20_000
        while (provider.getTimeConfig() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // children_protect_time.json: 15 minutes a day, a reminder every 900 s of use.
        assertEquals(15 * 60L, ChildProtectManager.maxUseDuration)
        assertEquals(900L, ChildProtectManager.lockDuration)

        // The night rest was already lifted by a parent today, so only the usage limit counts.
        ChildProtectManager.isProtectActive = true
        EventBus.getDefault().register(this)
        repeat(91) { ChildProtectTimeTicker() }
        EventBus.getDefault().unregister(this)

        assertEquals(910L, ChildProtectManager.totalUseDuration)
        assertEquals(1, eyeRests.size)
        assertTrue(provider.isNeeLock())
        assertFalse(ChildProtectManager.isNightProtect)
    }
}
