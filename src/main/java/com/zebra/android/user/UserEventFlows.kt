/*
 * Routes user session events to listener implementations found through the service loader. The
 * events are logout, login, OTP-login analytics, clearing the last user and refreshing the user.
 * Each event type has its own shared flow, and the init block attaches one collector per flow on a
 * main-thread scope. Each event fetches the listeners anew and calls them in turn. A listener that
 * throws is reported and logged on an IO coroutine while the loop goes on, and logout dispatch
 * also sets the initialized flag.
 */
package com.zebra.android.user

import com.vallenix.android.zebraenglish.util.sendWithExtras
import com.zebra.android.common.util.observe
import com.zebra.service.loader.ServiceLoaders.load
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ActiveInfoTask
import unnamed.AnalyticsEventListener
import unnamed.ClearLastUserService
import unnamed.LiveLoginCallback
import unnamed.TreeLogger
import unnamed.UserLogoutListener
import unnamed.stackTraceToText

/**
 * The first access to any member of this object runs the init block, so touching a public flow to
 * emit also attaches the collectors.
 */
internal object UserEventFlows {

    /**
     * These flows have no replay. An event emitted while nothing collects is lost, and later
     * collectors never see earlier events. Login and logout are buffered: a collector still busy
     * with an earlier event (a screen's refresh over the network) holds back neither the emit nor
     * the other collectors.
     */
    val logoutFlow = MutableSharedFlow<Unit>(extraBufferCapacity = Channel.UNLIMITED)

    /**
     * Starts false and is set true only at the end of the logout collector; no shown code sets it
     * back to false.
     */
    val initialized = MutableStateFlow(false)

    val loginFlow = MutableSharedFlow<Unit>(extraBufferCapacity = Channel.UNLIMITED)

    /**
     * Has neither replay nor buffer, so emit suspends the caller until every active collector has
     * taken the map, and with no collector the map is dropped at once.
     */
    val loginOtpFlow = MutableSharedFlow<Map<String, Any>>()

    /**
     * Private unbuffered flows; outside code reaches them only through clearLastUser and
     * refreshUser.
     */
    private val clearFlow = MutableSharedFlow<Unit>()

    private val refreshFlow = MutableSharedFlow<Unit>()

    val scope: CoroutineScope by lazy {
        // SupervisorJob keeps a failing child, such as a reporting coroutine, from cancelling the
        // collectors; Main.immediate skips re-dispatch when already on the main thread.
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    }

    val logger: TreeLogger.LogTree
        get() {
            // Fetches the shared tree on every access and tags it before returning it, so each log
            // call here goes out under this tag.
            val log = TreeLogger.tree
            log.tag("UserEventFlows")
            return log
        }

    // Every event is forwarded to all registered listeners; a failing listener is reported without stopping the others.
    init {
        logoutFlow.observe(scope) {
            // Listeners are loaded again for each event rather than cached, using the current
            // thread's context class loader.
            load(UserLogoutListener::class.java, Thread.currentThread().contextClassLoader).forEach { listener ->
                runCatching {
                    // Listeners run one after another, so a slow listener delays the rest for this
                    // event.
                    listener.onUserLogout()
                }.onFailure { t ->
                    scope.launch(Dispatchers.IO) {
                        "UserEventFlowsFailed/onUserLogout".sendWithExtras(
                            "target" to listener.toString(),
                            "trace" to t.stackTraceToText()
                        )
                        // The report is sent first and the error logged after it, both in a
                        // separate IO coroutine, so the listener loop does not wait on them.
                        logger.error(t, "onUserLogout onFailure by logout:$listener ")
                    }
                }
            }
            // Reached even when listeners failed, because runCatching absorbs each failure; an
            // empty listener list still sets the flag.
            initialized.value = true
        }
        loginFlow.observe(scope) {
            load(LiveLoginCallback::class.java, Thread.currentThread().contextClassLoader).forEach { listener ->
                runCatching {
                    listener.onUserLogin()
                }.onFailure { t ->
                    scope.launch(Dispatchers.IO) {
                        "UserEventFlowsFailed/onUserLogin".sendWithExtras(
                            "target" to listener.toString(),
                            "trace" to t.stackTraceToText()
                        )
                        logger.error(t, "onUserLogin onFailure by login:$listener ")
                    }
                }
            }
        }
        loginOtpFlow.observe(scope) { params ->
            load(AnalyticsEventListener::class.java, Thread.currentThread().contextClassLoader)
                .forEach { listener ->
                    runCatching {
                        // Each listener receives the same map instance, and a failure also records
                        // params.toString() in the report.
                        listener.onEvent(params)
                    }.onFailure { t ->
                        scope.launch(Dispatchers.IO) {
                            "UserEventFlowsFailed/onUserLoginOTP".sendWithExtras(
                                "target" to listener.toString(),
                                "params" to params.toString(),
                                "trace" to t.stackTraceToText()
                            )
                            logger.error(t, "onUserLoginOTP onFailure by loginOTP:$listener, params:$params ")
                        }
                    }
                }
        }
        clearFlow.observe(scope) {
            load(ClearLastUserService::class.java, Thread.currentThread().contextClassLoader).forEach { listener ->
                runCatching {
                    listener.onClearLastUser()
                }.onFailure { t ->
                    scope.launch(Dispatchers.IO) {
                        "UserEventFlowsFailed/onClearLastUser".sendWithExtras(
                            "target" to listener.toString(),
                            "trace" to t.stackTraceToText()
                        )
                        logger.error(t, "onClearLastUser onFailure by clear:$listener ")
                    }
                }
            }
        }
        refreshFlow.observe(scope) {
            load(ActiveInfoTask::class.java, Thread.currentThread().contextClassLoader).forEach { listener ->
                runCatching {
                    listener.onRefreshUser()
                }.onFailure { t ->
                    scope.launch(Dispatchers.IO) {
                        "UserEventFlowsFailed/onRefreshUser".sendWithExtras(
                            "target" to listener.toString(),
                            "trace" to t.stackTraceToText()
                        )
                        logger.error(t, "onRefreshUser onFailure by refresh:$listener ")
                    }
                }
            }
        }
    }

    fun clearLastUser() {
        // The emit runs in a coroutine on scope, so a non-suspending caller never waits while the
        // unbuffered clearFlow hands the event to its collectors.
        scope.launch {
            clearFlow.emit(Unit)
        }
    }

    fun refreshUser() {
        // Uses the same pattern as clearLastUser, and an event sent while refreshFlow has no
        // active collector is lost.
        scope.launch {
            refreshFlow.emit(Unit)
        }
    }
}
