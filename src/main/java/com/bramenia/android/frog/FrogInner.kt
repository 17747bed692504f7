/*
 * Collects analytics records from the app and sends them either to a local dispatcher or, in a
 * secondary process, to a bound service in the main process. Construction launches a coroutine
 * that, while holding the mutex, builds the sequence-id generator and then either the dispatcher,
 * session and app-state listener, or the service binding. It then sets isStarted, calls onComplete
 * and starts draining actionChannel. enqueueData stamps each record and queues it, and the drain
 * loop fills in device and config fields, runs the interceptors and forwards the result. dispose
 * takes the same mutex, closes the channel and releases what startup acquired.
 */
package com.bramenia.android.frog

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import com.bramenia.android.app.state.observable.AppStateObservable
import com.bramenia.android.frog.cache.FrogCache
import com.bramenia.android.frog.dispatch.Dispatcher
import com.bramenia.android.frog.model.FrogData
import com.bramenia.android.frog.persistence.StorageImpl
import com.bramenia.android.frog.upload.UploaderImpl
import com.bramenia.android.frog.utils.FrogDebugLogger
import com.bramenia.android.network.state.observable.NetworkStateObservable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AppStateHolder
import unnamed.DeviceInfo
import unnamed.FrogAppStateListener
import unnamed.FrogConfig
import unnamed.FrogSettings
import unnamed.FrogInterceptor
import unnamed.ProcessNameUtil
import unnamed.SeqIdGenerator
import unnamed.SeqIdGeneratorImpl
import unnamed.Session
import unnamed.TimeProvider

internal class FrogInner(
    val application: Application,
    val timeProvider: TimeProvider,
    val appId: String,
    val appSecret: String,
    val isAsync: Boolean,
    val isGzipEnabled: Boolean,
    val versionCodeProvider: (() -> Int)?,
    val appVersionCode: Int,
    val appVersionName: String?,
    val userId: () -> String?,
    var config: FrogConfig,
    val settings: FrogSettings,
    val deviceInfo: DeviceInfo?,
    onComplete: () -> Unit
) {
    /**
     * Work items handled in order by handleActions: a record to send, or a request to push out
     * buffered records.
     */
    sealed class Action {
        class Data(val data: FrogData) : Action()

        object Flush : Action()
    }

    val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Because capacity is unlimited, trySend never suspends and only fails once dispose has closed
     * the channel.
     */
    val actionChannel: Channel<Action> = Channel(capacity = Channel.UNLIMITED)

    /**
     * Assigned inside the startup coroutine, so enqueueData must only run after startup has
     * assigned it, or the lateinit read throws.
     */
    lateinit var seqIdGenerator: SeqIdGenerator

    /**
     * Assigned only in the main process, and every read below sits behind an isMainProcess check.
     */
    lateinit var dispatcher: Dispatcher

    /**
     * Read by handleActions in a secondary process; while it is null, records are logged as failed
     * and dropped, and flushes do nothing.
     */
    var remoteService: FrogRemoteService? = null

    var serviceConnection: ServiceConnection? = null

    var session: Session? = null

    /**
     * Stays true when the process-name lookup throws, so a failed lookup falls back to the
     * in-process dispatcher path.
     */
    var isMainProcess = true

    /**
     * Shared by startup and dispose, so teardown cannot interleave with initialisation.
     */
    val mutex = Mutex()

    val isStarted = AtomicBoolean(false)

    var interceptors: List<FrogInterceptor> = listOf()

    init {
        // Only a process whose name equals the package name counts as main; any other name, such
        // as one with a ":"-suffixed process name, binds the service instead.
        isMainProcess = try {
            val mainProcName = application.packageName
            val curProcName = ProcessNameUtil.getCurrentProcessName()
            val result = mainProcName == curProcName
            if (!result) {
                FrogDebugLogger.error("Frog in multi process mode, current: $curProcName, main: $mainProcName", null)
            }
            result
        } catch (throwable: Exception) {
            true
        }

        // handleActions runs only after the locked block ends, so records sent earlier wait in the
        // channel until the dispatcher or binding exists.
        scope.launch {
            mutex.withLock {
                seqIdGenerator = SeqIdGeneratorImpl(timeProvider = timeProvider)

                if (isMainProcess) {
                    dispatcher = createDispatcher(timeProvider, appId, appSecret, isAsync, settings)
                    session = Session(settings.sessionLimit).apply { start("Frog") }
                    // Observe app state changes and keep the listener so dispose() can remove it
                    val appStateListener = FrogAppStateListener(appVersionCode, appVersionName)
                    val observable = AppStateObservable.get(application)
                    synchronized(observable.observers) {
                        observable.observers.add(WeakReference(appStateListener))
                    }
                    // Delivers the current state once, so the listener does not wait for the next
                    // change to learn it.
                    appStateListener.onAppStateChanged(observable.state)
                    AppStateHolder.listener = appStateListener
                } else {
                    this@FrogInner.bindFrogService(application)
                }
                isStarted.set(true)
                onComplete()
            }

            handleActions()
        }
    }

    private suspend fun bindFrogService(application: Application) {
        // Suspends the startup coroutine until the continuation handed to FrogServiceConnection is
        // resumed, so isStarted and onComplete wait for that point.
        suspendCancellableCoroutine<Unit> { cont ->
            serviceConnection = FrogServiceConnection(this, cont)
            val intent = Intent(application, FrogService::class.java)
            application.bindService(
                intent,
                serviceConnection!!, Context.BIND_AUTO_CREATE
            )
        }
    }

    private suspend fun handleActions() {
        // The loop ends once dispose closes the channel and the remaining queued items have been
        // received.
        for (action in actionChannel) {
            when (action) {
                is Action.Data -> {
                    val data = action.data
                    if (isMainProcess) {
                        FrogDebugLogger.info("Send data to dispatcher.") { frogData(data) }
                        // Fields are copied from config when the record is handled, not when it
                        // was queued, so a config change also affects records still waiting in the
                        // channel.
                        data.platformType = config.platformType
                        data.platformCode = config.platformCode
                        // Without a provider the version code becomes 0.
                        data.versionCode = versionCodeProvider?.invoke() ?: 0
                        data.clientType = config.clientType
                        data.clientVersion = config.clientVersion
                        data.userId = userId()
                        data.channel = config.channel
                        data.deviceModel = config.deviceModel
                        data.osVersion = config.osVersion
                        data.networkType = config.networkInfo.networkType
                        data.carrier = config.networkInfo.carrier
                        data.networkName = config.networkInfo.networkName
                        data.screenWidth = config.screenWidth
                        data.screenHeight = config.screenHeight
                        data.screenDensity = config.screenDensity
                        data.appVersionCode = appVersionCode
                        data.sessionId = session?.id
                        data.deviceId = deviceInfo?.deviceId()
                        data.androidId = deviceInfo?.androidId()
                        data.manufacturer = config.manufacturer
                        data.brand = config.brand

                        // Each interceptor receives the previous one's output, and a null result
                        // drops the record and skips every later interceptor. For example, with
                        // interceptors [A, B] where A returns null, B never runs and the record is
                        // logged as dropped.
                        var loggedData: FrogData? = data
                        interceptors.forEach {
                            loggedData = it.intercept(loggedData ?: return@forEach)
                            if (loggedData == null) {
                                return@forEach
                            }
                        }
                        val finalLoggedData = loggedData
                        if (finalLoggedData == null) {
                            FrogDebugLogger.info("Data is dropped according to interceptor logic") { frogData(data) }
                        } else {
                            val frog = finalLoggedData.toProto()
                            dispatcher.sendChannel.trySend(Dispatcher.Action.Data(frog))
                        }
                        // In synchronous mode every record is followed by a flush request when
                        // Frog.enabled is set, even if an interceptor dropped that record.
                        if (!isAsync) {
                            if (Frog.enabled) {
                                dispatcher.sendChannel.trySend(Dispatcher.Action.Flush)
                            }
                        }
                    } else {
                        FrogDebugLogger.info("Send data to main process.") { frogData(data) }
                        // Copied to a local so the null check and the call use the same reference.
                        val service = remoteService
                        if (service != null) {
                            service.sendData(data)
                        } else {
                            FrogDebugLogger.error("Log failed! Can not connect FrogService in main process") { frogData(data) }
                        }
                    }
                }
                // Flush requests follow the same process split as records: the dispatcher channel
                // in the main process, the remote service otherwise.
                Action.Flush -> {
                    if (isMainProcess) {
                        dispatcher.sendChannel.trySend(Dispatcher.Action.Flush)
                    } else {
                        remoteService?.flush()
                    }
                }
            }
        }
    }

    private fun createDispatcher(
        timeProvider: TimeProvider,
        appId: String,
        appSecret: String,
        isAsync: Boolean,
        settings: FrogSettings,
    ): Dispatcher {
        val cache = FrogCache.create(application, isAsync, settings)
        // For example, a blank frogHost with config.isOnline true takes the online default, and
        // "/statV4" is appended to whichever host is chosen.
        var host: String? = settings.frogHost
        // A null or blank host falls back to the default of the environment.
        if (host.isNullOrBlank()) {
            host = if (config.isOnline) "https://analytics.example" else "http://analytics-test.example"
        }
        val statUrl = "$host/statV4"
        val uploader = UploaderImpl(statUrl, isGzipEnabled, appId, appSecret, timeProvider, isAsync, settings)
        val storage = StorageImpl(application, timeProvider, isAsync)
        return Dispatcher(cache, uploader, storage, settings)
    }

    /**
     * Timestamp and sequence id are set on the caller's thread before queuing, so they follow call
     * order rather than handling order.
     */
    fun enqueueData(data: FrogData) {
        data.timestamp = timeProvider.timestamp
        data.seqId = seqIdGenerator.next()
        actionChannel.trySend(Action.Data(data))
    }

    fun dispose() {
        // Teardown runs in a coroutine, so dispose returns before it has finished.
        scope.launch {
            mutex.withLock {
                isStarted.set(false)
                // Later enqueueData calls fail their trySend, and items already queued are still
                // drained by handleActions.
                actionChannel.close()
                if (isMainProcess) {
                    val listener = AppStateHolder.listener
                    if (listener != null) {
                        AppStateObservable.get(application).removeObserver(listener)
                    }
                    config.onlineConfigLogic?.let {
                        NetworkStateObservable.get(config.context).unregister(it)
                    }
                    config.intervalUploadLogic?.let {
                        NetworkStateObservable.get(config.context).unregister(it)
                    }
                    // Cancelling the dispatcher job stops its work; the dispatcher was created
                    // only in the main process, which this branch guarantees.
                    dispatcher.job.cancel()
                } else if (serviceConnection != null) {
                    application.unbindService(serviceConnection!!)
                }
            }
        }
    }
}
