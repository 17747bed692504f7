/*
 * Checks that MissionListViewModel pages its units in from the local API server. A refresh fills
 * learnData with a first page whose unit ids must be a prefix of the server file's list. If that
 * page reports more, loadMore must complete the list in the same order. Refresh has to come before
 * loadMore.
 */
package com.zebra.android.ai.oral.mission.viewmodel

import android.os.Looper
import com.zebra.localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The mission list loads its first page of units from the server, then the rest on load more. */
@RunWith(RobolectricTestRunner::class)
class MissionListViewModelTest {

    /**
     * Runs queued main-looper tasks every 20 ms until condition holds or 10 s pass; on timeout it
     * returns quietly and leaves the failure to the asserts that follow.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun unitsArePagedIn() {
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        val units = LocalApiServer.data("ai-oral-missions.json").asJsonObject.getAsJsonArray("units")
            .map { it.asJsonObject.get("unitUniqId").asString }
        val viewModel = MissionListViewModel(mapOf("from" to "test"))
        viewModel.refresh()
        // Waits for data and for the refresh flag to clear, so a half-finished refresh is not
        // read.
        idleUntil { viewModel.uiState.learnData.value != null && !viewModel.uiState.isRefreshing.value }
        val first = viewModel.uiState.learnData.value!!
        assertEquals("My plan", first.studyPlanText)
        val shown = first.unitMissionVOS.orEmpty().map { it.unitUniqId }
        // Comparing against take(shown.size) accepts any page size: with 3 of 5 units shown, they
        // must be the server's first 3.
        assertEquals(units.take(shown.size), shown)

        if (first.hasMore) {
            viewModel.loadMore()
            idleUntil { viewModel.uiState.learnData.value?.hasMore == false }
        }
        assertEquals(units, viewModel.uiState.learnData.value!!.unitMissionVOS.orEmpty().map { it.unitUniqId })
        assertFalse(viewModel.uiState.isRecording.value)
    }
}
