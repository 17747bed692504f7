/*
 * Runs the start and privacy-consent flow as a test package, then reads Robolectric's captured
 * "StartupTrack" logs to confirm that each named step finished. The device config is swapped only
 * for the run and put back in a finally block. The cache stores are cleared after each test.
 */
package com.zebra.android.ai.oral.startup

import android.os.Looper
import com.vallenix.android.zebraenglish.LaunchHelper
import com.vallenix.android.zebraenglish.startup.startAndAgreeToPrivacy
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.common.util.UniConfig
import com.zebra.service.privacy.PrivacyServiceApi
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.CacheStore
import unnamed.StabilityFlags

/**
 * In a test package (where a broken start chain throws) consent runs every step,
 * the AI-oral step that the crash anchor names among them, and the developer tools start.
 */
@RunWith(RobolectricTestRunner::class)
class InitAiOralStartUpTest {

    @After
    fun forgetStores() = CacheStore.stores.clear()

    @Test
    fun testPackagePassesConsentWithEveryStep() {
        StabilityFlags.enabled = false
        // A printing handler is installed first, so the last assertion shows that the startup put
        // its own handler in place of this one.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val online = DeviceUtils.getInstance().config
        DeviceUtils.getInstance().config = UniConfig(UniConfig.PackageMode.TEST, "", "", "", "", "", 1)
        try {
            // Cleared so the flow does not treat the modules as already set up from an earlier run
            // in this process.
            LaunchHelper.lazyModuleInitialized = false
            startAndAgreeToPrivacy()
        } finally {
            // Put back even when the chain throws, so later tests do not run in test-package mode.
            DeviceUtils.getInstance().config = online
        }

        assertTrue(PrivacyServiceApi.userPrivacyAgreed())
        val done = ShadowLog.getLogsForTag("StartupTrack").map { it.msg }
        // The match is on the prefix, because the log message can hold more text after "done".
        listOf(InitAiOralStartUp::class.java.name, "com.vallenix.android.zebraenglish.startup.anchor.CrashEndAnchorStartup",
            "com.vallenix.android.zebraenglish.startup.DevToolsStartUp")
            .forEach { step -> assertTrue(step, done.any { it.startsWith("$step done") }) }
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is unnamed.SuppressingExceptionHandler)
    }
}
