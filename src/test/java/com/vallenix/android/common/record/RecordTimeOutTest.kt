package com.vallenix.android.common.record

import com.zebra.service.recognize.RecognizeServiceApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A record round (from the recognize service) that times out tells its collectors so and stops
 * sending, waiting for the result unless the round is to abort the send.
 */
@RunWith(RobolectricTestRunner::class)
class RecordTimeOutTest {

    private fun timeOut(waitResult: Boolean, abortSend: Boolean): List<Pair<RecordFlowEvent, Any?>> {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val round = RecognizeServiceApi.createRecordRecognizeAudioManager<Any, Any>(scope, false, "page", false, null, false, null)
            as RecordRecognizeManagerImpl<Any, Any>
        val events = ArrayList<Pair<RecordFlowEvent, Any?>>()
        scope.launch { round.eventFlow.collect { events.add(it) } }
        round.onRecordTimeOut(true, waitResult, abortSend)
        return events.drop(1)
    }

    @Test
    fun timeOutStopsSendingAndWaitsForTheResultUnlessAborting() {
        assertEquals(listOf(RecordFlowEvent.OnRecordTimeOut to null, RecordFlowEvent.OnStopSend to true), timeOut(true, false))
        assertEquals(listOf(RecordFlowEvent.OnRecordTimeOut to null, RecordFlowEvent.OnStopSend to false), timeOut(true, true))
    }
}
