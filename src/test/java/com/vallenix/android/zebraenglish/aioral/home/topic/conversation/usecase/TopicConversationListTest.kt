package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.usecase

import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.zebra.android.common.base.YtkActivity
import com.zebra.localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The practice tab's topic units load from the server while the home is resumed (units above
 * the user's level locked), and a share (pause, then resume) is reported and adds practice times.
 */
@RunWith(RobolectricTestRunner::class)
class TopicConversationListTest {

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun unitsLoadOnResumeAndASharedConversationAddsPracticeTimes() {
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        // The server keeps the shares of the process's earlier tests (HomePracticeFragmentTest's, as a
        // guest too): this guest has shared nothing yet.
        (LocalApiServer.start().state["home.shareKeys"] as MutableMap<*, *>).remove("guest")
        val home = Robolectric.buildActivity(YtkActivity::class.java).setup()
        val useCase = TopicConversationListUseCase()

        useCase.initialize(home.get(), home.get().lifecycleScope)
        waitUntil { useCase.requestFlow.value is Request.Success }
        val list = useCase.topicList.value!!
        assertEquals(listOf("NONE", "NONE", "LOCKED"), list.unitList!!.map { it.tag })
        assertEquals(3, list.remainPracticeTimes)

        useCase.markShareInvoked()
        home.pause().resume()
        waitUntil { useCase.topicList.value!!.remainPracticeTimes != 3 }
        assertEquals(5, useCase.topicList.value!!.remainPracticeTimes)
    }
}
