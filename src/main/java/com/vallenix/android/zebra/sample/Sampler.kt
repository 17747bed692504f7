/*
 * Runs a suspending block under two timing schemes: one starts the block and waits the duration
 * alongside it, the other lets the block finish first and only then waits. Both then throw.
 */
package com.vallenix.android.zebra.sample

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class Sampler {
    class ThrottleFirstSampler {
        suspend operator fun invoke(duration: Long, block: suspend () -> Unit) {
            coroutineScope {
                // The block runs concurrently with the delay, so the exception thrown afterwards
                // also cancels it if still running.
                async {
                    block()
                }
                delay(duration)
                throw NullPointerException()
            }
        }
    }

    class ThrottleLastSampler {
        suspend operator fun invoke(duration: Long, block: suspend () -> Unit) {
            coroutineScope {
                block()
            }
            coroutineScope {
                delay(duration)
                throw NullPointerException()
            }
        }
    }
}
