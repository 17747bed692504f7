package com.zebra.biz.launch

import android.os.Looper
import android.view.View
import java.time.Duration
import androidx.fragment.app.DialogFragment
import com.vallenix.android.zebraenglish.LaunchHelper
import com.vallenix.android.zebraenglish.R
import com.vallenix.android.zebraenglish.crash.data.CrashCleanConfig
import com.vallenix.android.zebraenglish.moment.data.BaseChinesePoetryReciteDownstreamMessage
import com.zebra.android.LaunchThemeActivity
import com.zebra.service.privacy.PrivacyServiceApi
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.CacheStore
import unnamed.JsonUtils
import unnamed.StabilityFlags
import unnamed.SuppressingExceptionHandler
import unnamed.UncaughtExceptionHandlerWrapper
import unnamed.ViewClickBinder

/**
 * A first start stops the startup steps at the privacy gate
 * and the launch screen asks for the agreement; only consent runs the steps behind the gate.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyGateTest {

    /** The stores keep the preferences of the test's application: the next test starts un-agreed. */
    @After
    fun forgetStores() = CacheStore.stores.clear()

    /**
     * Android kills the process on a crash through the handler that the runtime installs before the app
     * starts, which the app's crash handler hands on to; here none is installed, and the app's handler
     * would end the JVM. The crash is printed instead.
     */
    @Before
    fun printCrashes() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }

    /** The privacy handler's step runs once per process; each test's application stands for a new one. */
    @Before
    fun newProcess() {
        StabilityFlags.enabled = false
    }

    private fun ran(step: String) = ShadowLog.getLogsForTag("StartupTrack").any { it.msg.startsWith("com.vallenix.android.zebraenglish.startup.$step done") }

    private fun launch(): LaunchThemeActivity {
        LaunchHelper.lazyModuleInitialized = false
        val activity = Robolectric.buildActivity(LaunchThemeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun dialog(activity: LaunchThemeActivity, mode: String): DialogFragment =
        activity.supportFragmentManager.findFragmentByTag("UserPrivacyDialog:$mode") as DialogFragment

    private fun press(dialog: DialogFragment, id: Int) {
        ViewClickBinder.lastClickTime = 0 // the click throttle's time is shared by all tests of this JVM
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        dialog.requireDialog().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstStartAsksForConsentAndConsentRunsTheGatedSteps() {
        assertTrue(ran("PrivacyPreviousEndStartUp"))
        assertFalse(ran("anchor.PrivacyEndAnchorStartup"))
        val activity = launch()
        assertEquals(LaunchThemeActivity::class.java.name, LaunchServiceApi.getWelcomePageName())

        press(dialog(activity, "FIRST_LAUNCH"), R.id.tvAgree)

        assertTrue(PrivacyServiceApi.userPrivacyAgreed())
        assertTrue(ran("anchor.PrivacyEndAnchorStartup"))
        assertTrue(ran("NetworkStartUp"))
        // The crash reporters are set up (the last thing their step does is wrap the current handler),
        // and the AI-oral step's handler goes over theirs.
        val handler = Thread.getDefaultUncaughtExceptionHandler() as SuppressingExceptionHandler
        assertTrue(handler.defaultHandler is UncaughtExceptionHandlerWrapper)
        assertTrue(ran("PandoraStartUp"))
        listOf("WebViewTinkerStartUp", "ZbImageLoaderStartUp", "X5StartUp", "JsonMapperStartUp", "InitForScopedStorageStartUp")
            .forEach { assertTrue(it, ran(it)) }
        // The JSON mapper step's readers: a boolean sent as 1, boxed or plain, and a poem-recital message.
        assertEquals(true, JsonUtils.fromJson("1", java.lang.Boolean::class.java))
        assertEquals(true, JsonUtils.fromJson("""{"crashCleanSwitch":1}""", CrashCleanConfig::class.java)!!.crashCleanSwitch)
        assertEquals(3, JsonUtils.fromJson("""{"type":3}""", BaseChinesePoetryReciteDownstreamMessage::class.java)!!.type)
        val failed = ShadowLog.getLogsForTag("StartupTrack").filter { it.msg.endsWith(" failed") }.map { it.msg }
        assertTrue(failed.toString(), failed.isEmpty())
        assertTrue(LaunchHelper.lazyModuleInitialized)
    }

    @Test
    fun refusingTwiceClosesTheAppWithoutTheGatedSteps() {
        val activity = launch()
        press(dialog(activity, "FIRST_LAUNCH"), R.id.tvDisagree)
        press(dialog(activity, "SECOND_CONFIRM"), R.id.tvDisagree)

        assertTrue(activity.isFinishing)
        assertFalse(PrivacyServiceApi.userPrivacyAgreed())
        assertFalse(ran("anchor.PrivacyEndAnchorStartup"))
        assertFalse(LaunchHelper.lazyModuleInitialized)
    }
}
