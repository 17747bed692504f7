package com.zebra.service.projection

import androidx.lifecycle.Observer
import com.vallenix.android.aioral.service.impl.ProjectionServiceImpl
import com.vallenix.android.projection.ProjectionPlayState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.RouterServiceLocator

/**
 * TV projection on the course video screen: the screens reach the projection service
 * through ProjectionServiceApi, which the router joins to ProjectionServiceImpl; a play state set on
 * its shared play-state live data reaches an observer once.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectionServiceTest {

    @Test
    fun playStateReachesObserverOnce() {
        val playState = ProjectionServiceApi.projectionManager.playState
        assertTrue(RouterServiceLocator.get(ProjectionService::class.java) is ProjectionServiceImpl)
        assertSame(playState, ProjectionServiceApi.projectionManager.playState)

        val seen = mutableListOf<ProjectionPlayState>()
        val observer = Observer<ProjectionPlayState> { seen.add(it) }
        playState.observeForever(observer)
        playState.value = ProjectionPlayState.PLAYING
        playState.observeForever(observer)
        assertEquals(listOf(ProjectionPlayState.PLAYING), seen)
    }
}
