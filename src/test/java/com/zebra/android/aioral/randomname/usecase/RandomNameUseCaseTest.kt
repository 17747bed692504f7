package com.zebra.android.aioral.randomname.usecase

import com.zebra.localserver.LocalApiServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.DebugConfig
import unnamed.LogManager

/** Nickname suggestions for a gender come from the server and are kept for the next start. */
@RunWith(RobolectricTestRunner::class)
class RandomNameUseCaseTest {

    @Test
    fun girlNamesAreFetchedAndKept() = runBlocking {
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        // As the start (InitYtkStartUp) hands the app to the common code.
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUserAgent() = "test"
        }
        // Names kept by an earlier use case of this JVM (the me tab fetches some) would answer first.
        DebugConfig.write("RandomNameStore.account.randomname", "")
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val useCase = RandomNameUseCase(scope)
        useCase.fetchAsync(RandomNameUseCase.Companion.RandomNameGender.GIRL)
        val names = withTimeout(10_000) { useCase.namesState.first { it.isNotEmpty() } }
        val girls = LocalApiServer.data("random-names.json").asJsonObject.getAsJsonArray("girl").map { it.asString }
        // Fifty were asked for; the server has twelve girls' names and gives each once.
        assertEquals(girls.toSet(), names.toSet())
        assertEquals(names.size, names.toSet().size)
        Thread.sleep(200)
        scope.cancel()
        // A new use case starts from the kept list.
        val next = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        assertTrue(RandomNameUseCase(next).namesState.value == names)
        next.cancel()
    }
}
