/*
 * Reduces the practice-tab fetch to a plain Boolean. A null result, a timeout (5000 ms by default)
 * or any other exception all become false, while CancellationException is rethrown so cancellation
 * still propagates.
 */
package com.vallenix.android.zebraenglish.account.practice

import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CancellationException

class PracticeTabConfigUseCase(
    private val fetcher: suspend () -> Boolean?,
    private val timeoutMillis: Long = 5_000L
) {
    constructor() : this(
        fetcher = {
            PracticeTabApi.service.getPracticeTab().data?.showPracticeTab
        },
        timeoutMillis = 5_000L
    )

    suspend fun load(): Boolean {
        return try {
            withTimeoutOrNull(timeoutMillis) { fetcher() } ?: false
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }
}
