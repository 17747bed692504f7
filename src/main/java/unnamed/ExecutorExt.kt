package unnamed

import android.os.Looper
import java.util.concurrent.Executor

/**
 * Queues the block on the executor, even when already on its thread.
 */
fun Executor.post(block: () -> Unit) {
    execute(block)
}

/**
 * Runs the block on the main thread: at once when called there, else through the executor.
 */
fun Executor.runOn(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else execute(block)
}

@JvmName("runOnExecutor")
fun runOn(executor: Executor, block: () -> Unit) {
    executor.runOn(block)
}
