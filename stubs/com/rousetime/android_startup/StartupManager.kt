// Stand-in for android-startup's manager (see AndroidStartup.kt). It builds the graph of steps from the
// names it is given and their dependenciesByName, runs each step once all the steps it names are done
// (main-thread steps in order on the calling thread, the others on their executors as soon as they are
// ready), skips the steps that follow an interrupting step, reuses the steps that an earlier start in the
// application already ran, and reports the cost of each step.
package com.rousetime.android_startup

import android.content.Context
import android.os.SystemClock
import android.util.Log
import com.rousetime.android_startup.model.LoggerLevel
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import unnamed.CostTimesModel
import unnamed.StartupCompleteInfo
import unnamed.StartupConfig

class StartupManager(
    private val context: Context,
    private val names: List<String>,
    private val config: StartupConfig,
) {
    private val steps = LinkedHashMap<String, AndroidStartup<*>>()
    private val dependencies = HashMap<String, List<String>>()
    private val children = HashMap<String, MutableList<String>>()
    private val pending = HashMap<String, AtomicInteger>()
    private val stopped: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val missing = HashSet<String>()
    private val costs: MutableList<CostTimesModel> = Collections.synchronizedList(ArrayList())
    private var allDone = CountDownLatch(0)
    private val done: MutableSet<String> = synchronized(initialized) {
        initialized.getOrPut(context.applicationContext ?: context) { ConcurrentHashMap.newKeySet() }
    }

    @Volatile
    private var awaitTimedOut = false

    /** The steps in the order they are started. */
    var order: List<String> = emptyList()
        private set

    fun start(): StartupManager {
        names.forEach { discover(it) }
        order = sort()
        allDone = CountDownLatch(order.size)
        for (name in order) {
            steps.getValue(name).waiting = CountDownLatch(dependencies.getValue(name).size)
            pending[name] = AtomicInteger(dependencies.getValue(name).size)
        }
        order.filter { !steps.getValue(it).callCreateOnMainThread() && dependencies.getValue(it).isEmpty() }
            .forEach { dispatch(it) }
        for (name in order) {
            val step = steps.getValue(name)
            if (step.callCreateOnMainThread()) {
                step.waiting?.await()
                run(name)
            }
        }
        return this
    }

    /** Waits for the steps still running, at most the config's await timeout. */
    fun await() {
        if (!allDone.await(config.awaitTimeout, TimeUnit.MILLISECONDS)) {
            awaitTimedOut = true
            log("await timed out after ${config.awaitTimeout} ms")
        }
    }

    /** Creates the step of this name and those it names; false (and a break) if a class is missing. */
    private fun discover(name: String): Boolean {
        if (steps.containsKey(name)) return true
        if (name in missing) return false
        val step = try {
            Class.forName(name).getDeclaredConstructor().newInstance() as AndroidStartup<*>
        } catch (e: ReflectiveOperationException) {
            missing.add(name)
            broken("startup $name cannot be created: $e")
            return false
        }
        steps[name] = step
        dependencies[name] = emptyList()
        dependencies[name] = step.dependenciesByName().orEmpty().distinct().filter { discover(it) }
        return true
    }

    /** Kahn's sort, in the order the steps were found. */
    private fun sort(): List<String> {
        val left = steps.keys.associateWithTo(LinkedHashMap()) { dependencies.getValue(it).size }
        steps.keys.forEach { name -> dependencies.getValue(name).forEach { children.getOrPut(it) { ArrayList() }.add(name) } }
        val result = ArrayList<String>()
        val ready = ArrayDeque(left.filterValues { it == 0 }.keys)
        while (ready.isNotEmpty()) {
            val name = ready.removeFirst()
            result.add(name)
            children[name]?.forEach { child ->
                val n = left.getValue(child) - 1
                left[child] = n
                if (n == 0) ready.addLast(child)
            }
        }
        if (result.size != steps.size) {
            broken("startup cycle among ${steps.keys - result.toSet()}")
        }
        return result
    }

    private fun dispatch(name: String) {
        steps.getValue(name).createExecutor().execute { run(name) }
    }

    private fun run(name: String) {
        val step = steps.getValue(name)
        var failure: Throwable? = null
        if (dependencies.getValue(name).any { it in stopped }) {
            stopped.add(name)
            log("$name skipped")
        } else if (name in done) {
            log("$name already initialized")
        } else {
            val model = CostTimesModel(name, step.callCreateOnMainThread(), SystemClock.uptimeMillis())
            try {
                step.create(context)
                if (step.getShouldInterrupt()) stopped.add(name) else done.add(name)
            } catch (t: Throwable) {
                failure = t
                stopped.add(name)
            }
            model.endTime = SystemClock.uptimeMillis()
            costs.add(model)
            log("$name done in ${model.endTime - model.startTime} ms on ${Thread.currentThread().name}")
        }
        children[name]?.forEach { child ->
            steps.getValue(child).waiting?.countDown()
            if (pending[child]?.decrementAndGet() == 0 && !steps.getValue(child).callCreateOnMainThread()) {
                dispatch(child)
            }
        }
        allDone.countDown()
        if (allDone.count == 0L) {
            val finished = ArrayList(costs)
            val mainThreadCost = finished.filter { it.callOnMainThread }.sumOf { it.endTime - it.startTime }
            config.listener?.invoke(StartupCompleteInfo(mainThreadCost, finished, awaitTimedOut))
        }
        failure?.let {
            Log.e("StartupTrack", "$name failed", it)
            broken("startup $name failed: $it")
        }
    }

    private fun broken(message: String) {
        config.breakListener?.invoke(message)
    }

    private fun log(message: String) {
        if (config.isDebug && config.loggerLevel == LoggerLevel.DEBUG) Log.d("StartupTrack", message)
    }

    private companion object {
        /** The steps that ran to the end, per application; a later start reuses them instead of running them again. */
        val initialized = WeakHashMap<Context, MutableSet<String>>()
    }
}
