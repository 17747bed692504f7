package com.vallenix.android.zebraenglish.aioral.home.mission.viewmodel

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.zebra.android.common.model.User
import com.zebra.localserver.LocalApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CacheStore
import unnamed.UserManager

/** J4: the study tab's state holds the server's units a page at a time, and the tab's red dot. */
@RunWith(RobolectricTestRunner::class)
class HomeMissionViewModelTest {

    @After
    fun forgetStores() = CacheStore.stores.clear()

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun studyTabListsTheServersUnits() {
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        UserManager.getInstance().saveUser(User(id = 1001))
        val units = LocalApiServer.data("home.json").asJsonObject.getAsJsonArray("units")
            .map { it.asJsonObject.get("unitUniqId").asString }
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED

        val viewModel = HomeMissionViewModel(emptyMap())
        viewModel.bindLifecycleOwner(owner)
        val state = viewModel.uiStateRef
        idleUntil { state.getLearnRequest() is Request.Success<*> && !state.isFinished() }
        assertEquals(units.take(2), state.getLearnData()!!.unitVoList!!.map { it.unitUniqId })
        // The version gate came with the same refresh.
        assertEquals("1.0.0", state.getVersionInfo()?.minVersion)

        // More pages: the next one is appended to the list on screen.
        assertEquals(true, state.hasCachedData())
        viewModel.refreshMissionUseCase.loadMore()
        idleUntil { !state.hasCachedData() }
        assertEquals(units, state.getLearnData()!!.unitVoList!!.map { it.unitUniqId })
        // No mission of the first unit entered yet: the tab shows its red dot.
        idleUntil { viewModel.missionUnreadInfoUseCase.getRedPointFlow().value == true }
        assertEquals(true, viewModel.missionUnreadInfoUseCase.getRedPointFlow().value)
    }
}
