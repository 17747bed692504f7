/*
 * Tests PracticeTabConfigSession with lambdas for the current identity and for the server's
 * answer. Each lambda reads a local var, so reassigning it mid-test changes what the session sees.
 * A stored answer is valid only while the identity is unchanged. An identity change during loading
 * cancels the refresh and publishes nothing.
 */
package com.vallenix.android.zebraenglish.account.practice

import android.app.Application
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.PracticeTabIdentity
import java.util.concurrent.CancellationException

/** The practice tab shows only when the server says so for the current user and session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PracticeTabConfigTest {

    @Test
    fun refreshPublishesTheServersAnswerForTheCurrentIdentity() = runBlocking {
        var identity = PracticeTabIdentity(7, "key-a")
        val session = PracticeTabConfigSession({ identity }, { true })

        val state = session.refresh()

        assertTrue(state.showPracticeTab)
        assertEquals(state, session.getValidConfig())
        // Another login makes the stored answer stale.
        identity = PracticeTabIdentity(7, "key-b")
        // The same user id 7 with a different key counts as another identity.
        assertNull(session.getValidConfig())
    }

    @Test
    fun anIdentityChangeWhileLoadingDropsTheResult() = runBlocking {
        var identity = PracticeTabIdentity(1, "s1")
        val answer = CompletableDeferred<Boolean>()
        val session = PracticeTabConfigSession({ identity }, { answer.await() })

        // runCatching turns the thrown cancellation into a Result that can be inspected.
        val refresh = async { runCatching { session.refresh() } }
        // Lets the refresh start and suspend on the unanswered deferred.
        yield()
        identity = PracticeTabIdentity(2, "s2")
        answer.complete(true)

        assertTrue(refresh.await().exceptionOrNull() is CancellationException)
        assertNull(session.state.value)
    }
}
