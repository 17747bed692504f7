package com.zebra.android.ai.oral.usecase

import android.os.Looper
import com.vallenix.engine.beauty.BeautyManager
import com.vallenix.engine.sdk.api.HandPosition
import com.vallenix.engine.sdk.api.LivePlayEngine
import com.zebra.android.ai.oral.usecase.engine.EngineLiveUseCase
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The hand gestures that the class page asks for (its setHandGestureRecognition): the engine's hand
 * actions reach the page at most once per throttle interval, the last one held back to the interval's
 * end, and a disconnect switches recognition and the beauty filter off.
 */
@RunWith(RobolectricTestRunner::class)
class HandGestureUseCaseTest {

    @Test
    fun gesturesAreThrottledAndStopOnDisconnect() {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val engine = EngineLiveUseCase()
        val useCase = HandGestureUseCase(scope, engine)
        val sent = mutableListOf<JSONObject>()
        useCase.gestures.onEach { sent += it }.launchIn(scope)
        var enabled = false
        scope.launch { enabled = useCase.setHandGestureRecognition(true, 100) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(enabled && BeautyManager.getInstance().isBeautyEnabled)

        LivePlayEngine.deliverHandAction(3, HandPosition(0.1f, 0.2f, 0.3f, 0.4f))
        LivePlayEngine.deliverHandAction(4, HandPosition(0f, 0f, 1f, 1f))
        LivePlayEngine.deliverHandAction(5, HandPosition(0f, 0f, 1f, 1f))
        shadowOf(Looper.getMainLooper()).idle()
        // The first goes at once; the others wait for the interval, and only the last of them goes.
        assertEquals(listOf(3), sent.map { it.getInt("gestureCode") })
        assertEquals(0.2, sent[0].getJSONObject("position").getDouble("top"), 1e-6)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf(3, 5), sent.map { it.getInt("gestureCode") })

        engine.onConnected()
        engine.onConnectionError(7, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(BeautyManager.getInstance().isBeautyEnabled)
        LivePlayEngine.deliverHandAction(6, HandPosition(0f, 0f, 1f, 1f))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(2, sent.size)
        scope.cancel()
    }
}
