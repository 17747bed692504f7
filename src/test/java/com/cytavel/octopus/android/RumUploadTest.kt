/*
 * Three Robolectric tests of RUM. The first sets RUM up against LocalApiServer, opens an Activity
 * and polls "rum.events" for a view event of android.app.Activity with env "test". The second
 * sends a start action, a NoOpEvent and a stop action and expects one "hold" action with no
 * errors. The third checks that UploadStatusCallback reports the response code and closes the
 * body.
 */
package com.cytavel.octopus.android

import android.app.Activity
import android.app.Application
import com.cytavel.octopus.android.rum.ActionType
import com.zebra.localserver.LocalApiServer
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.ForwardingSource
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.OctopusClient
import unnamed.OctopusConfig
import unnamed.UploadStatusCallback
import unnamed.RumInitializer
import unnamed.RumModule
import unnamed.ClientContext
import unnamed.RawEvent
import unnamed.RumEvent
import unnamed.RumOptions
import unnamed.ValueObserver

/**
 * An activity the user opens becomes a RUM view event, stored and uploaded to the collector
 * that the app's host setting names (the local server).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RumUploadTest {
    @Test
    fun openedActivityIsUploadedAsAViewEvent() {
        val server = LocalApiServer.start()
        LocalApiServer.trustServerCertificate()
        server.pointAppAtServer()
        val app = RuntimeEnvironment.getApplication()
        // As CrashReportStartUp sets RUM up.
        val client = OctopusClient(app, OctopusConfig("test", Site.CN))
        RumInitializer(app, RumOptions(0), client.attach(RumModule()))

        // setup() takes the activity through creation to resumed and visible, as opening it does.
        Robolectric.buildActivity(Activity::class.java).setup()

        val deadline = System.currentTimeMillis() + 20_000
        var views = emptyList<String>()
        // Polls every 100 ms for up to 20 s; the filters match raw JSON text, so a change in
        // spacing or quoting would stop the match.
        while (views.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            @Suppress("UNCHECKED_CAST")
            val events = server.state["rum.events"] as List<String>? ?: emptyList()
            views = synchronized(events) { events.filter { "\"type\":\"view\"" in it && "android.app.Activity" in it } }
        }
        assertTrue("no view event for the activity reached the collector", views.isNotEmpty())
        assertTrue(views.first().contains("\"env\":\"test\""))
    }

    @Test
    fun noOpEventAddsNoErrorToTheOpenAction() {
        val app = RuntimeEnvironment.getApplication()
        val sent = ArrayList<(ClientContext) -> RawEvent?>()
        val rum = RumInitializer(app, RumOptions(0), ValueObserver { synchronized(sent) { sent.add(it) } })
        val tracker = rum.rumManager.tracker
        // get() blocks until all three dispatches ran on rum.executor, so sent is complete before
        // it is read, and an exception inside the block comes back from get as an
        // ExecutionException.
        rum.executor.submit {
            tracker.dispatchEvent(RumEvent.StartActionEvent(ActionType.CUSTOM, "hold", true, emptyMap<String, Any>()))
            tracker.dispatchEvent(RumEvent.NoOpEvent())
            tracker.dispatchEvent(RumEvent.StopActionEvent(ActionType.CUSTOM, "hold", emptyMap<String, Any>()))
        }.get()

        val context = OctopusClient(app, OctopusConfig("test", Site.CN)).contextProvider.getContext()
        // Each kept function is called with the context of a fresh OctopusClient; null results are
        // dropped and the rest decoded as UTF-8 JSON.
        val actions = synchronized(sent) { sent.mapNotNull { it(context)?.data?.toString(Charsets.UTF_8) } }
            .filter { "\"type\":\"action\"" in it && "\"name\":\"hold\"" in it }
        // single() throws when no action or more than one matches, so the NoOpEvent must neither
        // drop nor split the action before the error count is checked.
        assertTrue(actions.toString(), actions.single().contains("\"error\":{\"count\":0}"))
    }

    @Test
    fun uploadResponseIsClosedSoItsConnectionIsFreed() {
        var closed = false
        val body = object : ForwardingSource(Buffer()) {
            override fun close() { closed = true }
        }.buffer().asResponseBody(null, 0)
        val request = Request.Builder().url("https://127.0.0.1/rum/v1/events").build()
        val response = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(202).message("").body(body).build()
        var status = 0
        // newCall only builds a Call and nothing is sent; onResponse is called directly with the
        // built 202 response, and the lambda keeps its second argument, the code.
        UploadStatusCallback({ _, code, _ -> status = code }, 1L).onResponse(OkHttpClient().newCall(request), response)
        assertEquals(202, status)
        assertTrue("the batch's response was left open", closed)
    }
}
