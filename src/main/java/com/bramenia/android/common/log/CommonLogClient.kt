/*
 * Takes logs from any thread into an unbounded channel. Once a dispatcher exists, it turns them
 * into encoded entries, stores them in Room and uploads them in batches. init only sets the flag
 * and launches the start step on the global scope. initialize opens the database, the persister
 * and the dispatcher. Inside the dispatcher, one coroutine drains the channel into the source
 * while state changes update that source. A second coroutine trims old rows, then every 5 s stores
 * the cached bytes, peeks a batch and deletes it only after an upload succeeds.
 */
package com.bramenia.android.common.log

import android.app.Application
import androidx.room.Room
import com.bramenia.android.carp.proto.CarpProto
import com.bramenia.android.carp.upload.CarpUploader
import com.bramenia.android.common.log.persist.CommonLogDatabase
import com.bramenia.android.common.log.persist.CommonLogPersister
import com.bramenia.android.common.log.utils.CommonStateLogObserver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import unnamed.CarpSource
import unnamed.CommonLogOptions
import unnamed.LogState
import unnamed.StateObservable
import unnamed.SyncClock

/**
 * The common log client: logs sent here are grouped under the app's state, kept in Room and
 * uploaded to the hosts' stat endpoint every few seconds once the log-and-Carp start step has
 * started it. Logs sent before that wait.
 */
object CommonLogClient {
    /**
     * Set as soon as init is called, before the start step has run.
     */
    @JvmField
    val initialized = AtomicBoolean(false)
    internal val started = AtomicBoolean(false)
    internal val mutex = Mutex()

    /** Set before init; the first host that answers takes the upload. */
    @JvmStatic
    var hosts: List<String> = emptyList()

    @JvmStatic
    var syncClock: SyncClock = SyncClock()
    internal var dispatcher: Dispatcher? = null
    /**
     * Logs sent before a dispatcher exists wait here; the capacity is unbounded, so c never
     * refuses one for lack of room.
     */
    private val logs = Channel<CommonLog>(Channel.UNLIMITED)

    @JvmStatic
    fun init(application: Application, options: CommonLogOptions, state: StateObservable<LogState>, isOnline: Boolean) {
        // The flag is set before the launch, so a second init launches a second start step.
        initialized.set(true)
        GlobalScope.launch { startCommonLog(options.syncClock, state, application, isOnline) }
    }

    internal fun initialize(application: Application, state: StateObservable<LogState>, isOnline: Boolean, observer: CommonStateLogObserver) {
        // When isOnline is true the file is "CommonLogDatabase", otherwise
        // "CommonLogDatabase_InHouse", so the two builds never share rows.
        val database = Room.databaseBuilder(
            application, CommonLogDatabase::class.java, if (isOnline) "CommonLogDatabase" else "CommonLogDatabase_InHouse"
        ).build()
        val persister = CommonLogPersister().apply {
            this.database = database
            enabled = true
        }
        // hosts is read now, so a later assignment to hosts does not reach this uploader.
        dispatcher = Dispatcher(persister, CarpUploader(hosts), observer)
    }

    /** Sends a log. */
    @JvmStatic
    fun c(log: CommonLog) {
        logs.trySend(log)
    }

    /** Takes the logs into memory, stores them every 5 s and then uploads what is stored. */
    internal class Dispatcher(
        private val persister: CommonLogPersister,
        private val uploader: CarpUploader,
        observer: CommonStateLogObserver
    ) : CoroutineScope {
        /**
         * With a SupervisorJob a failure in one loop leaves the other running; cancelling the job
         * stops both.
         */
        val job = SupervisorJob()
        /**
         * The loops run on Default; the upload moves itself onto IO.
         */
        override val coroutineContext: CoroutineContext = Dispatchers.Default + job
        private val source = CarpSource()

        init {
            // The source gets the current state and every change to it, so its entries sit under
            // the latest header.
            observer.observe { source.updateState(it) }
            launch {
                // This loop ends only if the channel closes or the job is cancelled.
                for (log in logs) {
                    // Params that are not a map become empty. Keys and values become strings
                    // through templates, so {"a" to 1, "b" to null} gives {"a" to "1", "b" to
                    // "null"}.
                    val params = (log.params as? Map<*, *>).orEmpty().entries.associate { "${it.key}" to "${it.value}" }
                    // The right side of + wins, so a "version" param is replaced by the log's own
                    // version.
                    source.add(CarpProto.Entry(log.timestamp, log.url, params + ("version" to "${log.version}")))
                }
            }
            launch {
                // Runs once per dispatcher: 7 days is 604,800,000 ms, and rows older than that are
                // cleared.
                persister.clearOutdatedData(System.currentTimeMillis() - 7.days.inWholeMilliseconds)
                while (isActive) {
                    // The wait comes first, so nothing is stored or uploaded in the first 5 s.
                    delay(5.seconds)
                    // A null result means there is nothing new to store this time.
                    source.cachedData()?.let { persister.put(it) }
                    val (bytes, ids) = persister.peek(1000, 1024000)
                    // Rows are removed only after a host accepts them. With no hosts, or when
                    // every host fails, the same batch is peeked and retried 5 s later.
                    if (bytes != null && ids.isNotEmpty() && uploader.upload(bytes)) {
                        persister.remove(ids)
                    }
                }
            }
        }
    }
}
