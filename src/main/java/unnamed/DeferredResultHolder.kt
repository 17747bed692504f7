/*
 * Holder carrying one CompletableDeferred that can be completed with a CompletionResult.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred

class DeferredResultHolder : BaseHolder() {
    @JvmField
    val completion: CompletableDeferred<CompletionResult> = CompletableDeferred()
}
