/*
 * Checks the lecture controller's signalling round trip without any room or activity. init joins
 * and fires onConnected, outgoing messages pass a blocker before reaching LivePlayEngine, and
 * incoming bytes are parsed into messages for the registered callbacks.
 */
package com.vallenix.zebra.live.engine

import com.vallenix.engine.sdk.api.LivePlayEngine
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.common.userdata.base.UserDataWrapper
import com.vallenix.zebra.live.engine.conan.AllBan
import com.vallenix.zebra.live.engine.conan.ApplyMic
import com.vallenix.zebra.live.engine.conan.CancelMic
import com.vallenix.zebra.live.engine.conan.UserEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream

/** The lecture room's controller joins through the engine stand-in, sends and receives signalling. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveEngineSignallingTest {

    @Test
    fun lectureControllerSendsAndReceivesUserData() {
        val received = mutableListOf<IUserData>()
        var connected = false
        // The lambda is the controller's blocker. A message for which it returns true is not sent,
        // so AllBan is held back and sendUserData returns false.
        val controller = LectureLiveController { it is AllBan }
        controller.addCallBack(object : LiveControlCallbackAdapter() {
            override fun onConnected() { connected = true }
            override fun onUserData(userData: IUserData) { received += userData }
        })

        assertTrue(controller.init(Ticket(9L, 42, "localhost")))
        assertTrue(connected && controller.isConnected())

        val apply = ApplyMic().apply { opUserEntry = UserEntry(42, "Ann"); micType = ApplyMic.MIC_AUDIO }
        assertTrue(controller.sendUserData(apply))
        assertFalse("the blocker keeps AllBan back", controller.sendUserData(AllBan().apply { allBan = true }))
        // single() proves that only the ApplyMic went out. Parsing it with the lecture room's user
        // data types gives back the sender id 42.
        val sent = LivePlayEngine.sentUserData().single()
        val echoed = UserDataWrapper.parse(sent, BaseLiveController.userDataTypes(BaseLiveController.LiveType.LECTURE)) as ApplyMic
        assertEquals(42, echoed.opUserEntry.userId)

        val cancel = CancelMic().apply { targetUserEntry = UserEntry(42, "Ann"); opUserEntry = UserEntry(1, "Teacher"); reason = 3 }
        LivePlayEngine.deliverUserData(ByteArrayOutputStream().also { UserDataWrapper.serialize(it, cancel) }.toByteArray())
        // Four bytes that are not a serialized message never reach onUserData. received holds only
        // the CancelMic, with its target id, operator name and reason intact.
        LivePlayEngine.deliverUserData(byteArrayOf(0, 0, 0, 1))

        val got = received.single() as CancelMic
        assertEquals(42, got.targetUserEntry.userId)
        assertEquals("Teacher", got.opUserEntry.nickname)
        assertEquals(3, got.reason)

        // After stop() the controller reports that it is not connected.
        controller.stop()
        assertFalse(controller.isConnected())
    }
}
