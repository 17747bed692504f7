package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/** Runs block on executor. */
fun async(block: () -> Unit, executor: Executor) {
    executor.execute(block)
}

/** Runs block on this executor after delay. */
fun ScheduledExecutorService.asyncDelay(block: () -> Unit, delay: Long, unit: TimeUnit) {
    scheduleTask(this, Runnable(block), delay, unit)
}

fun scheduleTask(scheduler: ScheduledExecutorService, task: Runnable, delay: Long, unit: TimeUnit) {
    scheduler.schedule(task, delay, unit)
}
