package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred

/**
 * Why an armed web-app recording is no longer valid (the first cause only), and a completion that
 * wakes whoever waits on the recording.
 */
class RecordingInvalidationSignal {
    val failure = AtomicReference<Throwable?>(null)
    val completion = CompletableDeferred<Throwable>()
}
