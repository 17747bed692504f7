package com.vallenix.android.aioral.hd.activity

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.vallenix.android.aioral.hd.viewmodel.HomeHDViewModel
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.zebra.android.common.model.User
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.lib.libRouter.LibRouterConfigManager
import com.zebra.localserver.LocalApiServer
import com.zebra.service.privacy.PrivacyServiceApi
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CacheStore
import unnamed.UserManager

/** On a tablet the start's home path opens the tablet home, with the server's units in its grid and the server's top banners; back pressed twice leaves. */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
class HomeHDActivityTest {

    @After
    fun reset() {
        CacheStore.stores.clear()
        DeviceUtils.isTablet = false
    }

    @Test
    fun startOnATabletOpensTheTabletHomeWithTheServersUnits() {
        // The device check is taken once per process; earlier tests in this process may have taken it on a phone.
        DeviceUtils.isTablet = true
        val app = RuntimeEnvironment.getApplication()
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        PrivacyServiceApi.agreeUserGuardianAndPrivacyForAutoTask()
        UserManager.getInstance().saveUser(User(id = 1001))

        ARouter.getInstance().build(LibRouterConfigManager.instance.value.config!!.getFallbackPath()).navigation(app)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(HomeHDActivity::class.java.name, started.component!!.className)
        val controller = Robolectric.buildActivity(HomeHDActivity::class.java, started).setup()
        val viewModel = ViewModelProvider(controller.get())[HomeHDViewModel::class.java]
        val state = viewModel.uiStateRef
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && !(state.getLearnRequest() is Request.Success<*> && !state.isFinished())) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        val units = LocalApiServer.data("home.json").asJsonObject.getAsJsonArray("units").map { it.asJsonObject.get("unitUniqId").asString }
        assertEquals(units.take(2), state.getLearnData()!!.unitVoList!!.take(2).map { it.unitUniqId })
        assertEquals(listOf("Tablet trial week", "Story time"), viewModel.hdTopBannerUseCase.topBannerFlow().value?.map { it.title })

        // Drawn anew from the loaded state: after some other tests in this sandbox a screen's first
        // drawing is not recomposed when its state changes (as in PracticeListActivityTest).
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = composeRoots(controller.get().window.decorView).onEach { it.measureAndLayoutForTest() }
            .flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
        // The grid shows the first unit's missions.
        assertTrue(texts.toString(), "Say hello" in texts)

        // Back once only warns; back again within two seconds sends the app to the background.
        controller.get().onBackPressed()
        assertFalse(shadowOf(controller.get()).isTaskMovedToBack)
        controller.get().onBackPressed()
        assertTrue(shadowOf(controller.get()).isTaskMovedToBack)
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = (view as? ViewRootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } }.orEmpty()

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
