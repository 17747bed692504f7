/*
 * Checks that a new HDTopBannerUseCase has no banners until attachScope fetches them from the
 * local server, and that a second new instance then has the same titles at once.
 */
package com.vallenix.android.aioral.hd.usecase

import com.zebra.localserver.LocalApiServer
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CacheStore

/** The tablet home's top banners come from the server, and the next start shows them from the cache before any fetch. */
@RunWith(RobolectricTestRunner::class)
class HDTopBannerUseCaseTest {

    @After
    fun forgetStores() = CacheStore.stores.clear()

    @Test
    fun bannersAreFetchedAndShownFromTheCacheNextTime() {
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()

        val first = HDTopBannerUseCase()
        assertNull(first.topBannerFlow().value)
        // coroutineScope waits for every coroutine the use case launches in this scope, so the
        // titles are in the flow when runBlocking returns.
        runBlocking { coroutineScope { first.attachScope(this) } }
        assertEquals(listOf("Tablet trial week", "Story time"), first.topBannerFlow().value?.map { it.title })

        // This instance has no scope attached, so its titles can only come from what the first
        // fetch cached.
        assertEquals(listOf("Tablet trial week", "Story time"), HDTopBannerUseCase().topBannerFlow().value?.map { it.title })
    }
}
