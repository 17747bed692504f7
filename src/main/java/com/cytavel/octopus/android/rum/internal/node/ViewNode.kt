/*
 * Tracks one RUM view through the events fed to handleEvent. Each event is first offered to any
 * open ActionNode, which may be closed and sent, and then updates the view's counters, flags and
 * attributes. sendView publishes each new version. It snapshots the counters and the memory and
 * frame-rate vitals under their read locks, then passes tickCallback a closure that builds a
 * ViewEvent, caches it in processVersionInfo and writes it to that object's file. The closure
 * returns bytes only when the view is sampled or has counted an ANR. The init block calls
 * sendView, so every property it reads is declared above init, and once active is false further
 * events are ignored.
 */
package com.cytavel.octopus.android.rum.internal.node

import com.cytavel.octopus.android.rum.internal.anr.ANRException
import com.cytavel.octopus.android.rum.internal.model.Application
import com.cytavel.octopus.android.rum.internal.model.Connectivity
import com.cytavel.octopus.android.rum.internal.model.Context
import com.cytavel.octopus.android.rum.internal.model.Device
import com.cytavel.octopus.android.rum.internal.model.ErrorEvent
import com.cytavel.octopus.android.rum.internal.model.Os
import com.cytavel.octopus.android.rum.internal.model.User
import com.cytavel.octopus.android.rum.internal.model.ViewEvent
import unnamed.FrameMetricsMonitor
import unnamed.LazyViewEventFile
import unnamed.MemoryUsageMonitor
import unnamed.PageTracker
import unnamed.PendingHandler
import unnamed.ProcessStartTime
import unnamed.RawEvent
import unnamed.RumContext
import unnamed.RumEvent
import unnamed.SessionTracker
import unnamed.ValueObserver
import unnamed.VitalInfo
import java.util.UUID
import java.util.concurrent.ScheduledExecutorService
import kotlin.concurrent.read
import kotlin.concurrent.write

internal class ViewNode(
    val rumContextProvider: SessionTracker,
    val timeStamp: ProcessStartTime,
    initialAttributes: Map<String, Any?>,
    val id: String,
    val url: String,
    val name: String,
    val tickCallback: ValueObserver,
    val sampled: Boolean,
    val executor: ScheduledExecutorService,
    val attributeProvider: PageTracker,
    val processVersionInfo: LazyViewEventFile,
    val memoryVitals: MemoryUsageMonitor,
    val frameRateVitals: FrameMetricsMonitor?,
) {
    /**
     * The one open action, or null; handleEvent clears it once the action is no longer active
     * after an event, and a StartActionEvent creates a new one only while this is null.
     */
    var activeAction: ActionNode? = null
    /**
     * Each of these counters only grows and is copied into every ViewEvent sent afterwards.
     */
    var actionCount: Long = 0
    var errorCount: Long = 0
    var anrCount: Long = 0
    /**
     * Turned false by StartViewEvent, a StopViewEvent with this view's id, or StopSessionEvent;
     * after that handleEvent returns null at once, and the last view sent carries isActive =
     * false.
     */
    var active = true

    /**
     * Session id seen at construction; getRumContext compares the current session against it to
     * detect a change.
     */
    var sessionId = rumContextProvider.buildSessionInfo().sessionId
    var viewUuid = UUID.randomUUID().toString()
    val attributes = initialAttributes.toMutableMap()

    /**
     * Emptied at the end of every handleEvent call.
     */
    val pendingHandlers = mutableListOf<PendingHandler>()
    /**
     * Starts at 1 and is bumped by each sendView, so the view sent from init is version 1, the
     * next is 2, and so on.
     */
    private var documentVersion = 1L

    /**
     * Minimums start at Double.MAX_VALUE so the first sample becomes the minimum, and maximums
     * start at 0.0; writes happen under the monitors' write locks.
     */
    init {
        memoryVitals.lock.write {
            memoryVitals.minMemory = Double.MAX_VALUE
            memoryVitals.maxMemory = 0.0
            memoryVitals.averageMemory = 0.0
            memoryVitals.sampleCount = 0
        }

        frameRateVitals?.metricsLock?.write {
            frameRateVitals.minFps = Double.MAX_VALUE
            frameRateVitals.maxFps = 0.0
            frameRateVitals.avgFpsAccumulator = 0.0
            frameRateVitals.frameCount = 0
        }

        // Sends version 1 of the view immediately, with all counters at zero and active true.
        sendView()
    }

    /**
     * Has a side effect: if the session has rotated, sessionId is updated and viewUuid
     * regenerated. The returned context is rebuilt from the first copy so that it carries the
     * current viewUuid. For example, a view created in session A and read after a switch to B
     * reports session B with a fresh view id.
     */
    fun getRumContext(): RumContext =
        RumContext.copy(rumContextProvider.buildSessionInfo(), null, false, 0L, viewUuid, url, name, activeAction?.actionId, 2 or 4 or 8).let {
            if (it.sessionId != sessionId) {
                sessionId = it.sessionId
                viewUuid = UUID.randomUUID().toString()
            }
            RumContext.copy(it, null, false, 0L, viewUuid, null, null, null, 2 or 4 or 8 or 32 or 64 or 128)
        }

    /**
     * Returns this node while it is still active, otherwise null.
     */
    fun handleEvent(event: RumEvent): ViewNode? {
        if (!active) {
            return null
        }

        // Local copy of the mutable property so it can be smart-cast and used consistently below.
        val activeAction = this.activeAction
        var handledByAction = false
        // Only KeepAliveEvent, NoOpEvent, a continuous ActionEvent2, and the counted events leave
        // the action open. Every other event ends and sends it first.
        if (activeAction?.active == true) {
            // 如果 View 结束时，Action 还没有完成，则强制结束 Action
            when (event) {
                is RumEvent.StartViewEvent -> {
                    // Ending the view, the session, or starting a non-continuous action forces the
                    // open action to close and send first.
                    activeAction.active = false
                    activeAction.sendAction()
                }

                is RumEvent.StopViewEvent -> {
                    activeAction.active = false
                    activeAction.sendAction()
                }

                is RumEvent.KeepAliveEvent -> {
                    // 活跃事件不影响 Action
                }

                is RumEvent.StopSessionEvent -> {
                    activeAction.active = false
                    activeAction.sendAction()
                }

                is RumEvent.StartActionEvent -> {
                    // A continuous action stays open, and the later check on this.activeAction
                    // then ignores this StartActionEvent, creating no second action.
                    if (!activeAction.continuous) {
                        activeAction.active = false
                        activeAction.sendAction()
                    }
                }

                is RumEvent.StopActionEvent -> {
                    // The stop event's name, type and attributes override what the action started
                    // with before it is sent.
                    activeAction.active = false
                    activeAction.attributes.putAll(event.attributes)
                    activeAction.actionName = event.name
                    activeAction.type = event.type
                    activeAction.sendAction()
                }

                is RumEvent.StopResourceEvent -> {
                    // Counted events update the action but leave it open.
                    activeAction.resourceCount += 1
                }

                is RumEvent.AddErrorEvent -> {
                    activeAction.errorCount += 1
                }

                is RumEvent.NoOpEvent -> {}
            }
            // True only when the action is still open after this event.
            handledByAction = activeAction.active
        }

        // Drops the action reference whenever it was just closed or was already inactive.
        this.activeAction = if (!handledByAction) null else this.activeAction

        when (event) {
            is RumEvent.StartViewEvent -> {
                // Any new view ends this one, whatever its id.
                active = false
                sendView()
            }

            is RumEvent.StopViewEvent -> {
                // 结束 View
                if (event.id == id) {
                    // 更新 View 的业务定制参数
                    attributes.putAll(event.attributes)
                    // A StopViewEvent with another id leaves this view active and unchanged.
                    active = false
                    sendView()
                }
            }

            is RumEvent.KeepAliveEvent -> {
                // Re-sends the same state under the next documentVersion.
                sendView()
            }

            is RumEvent.StopSessionEvent -> {
                active = false
                sendView()
            }

            is RumEvent.StartActionEvent -> {
                // 已有未结束的 Action 时，不再创建新的 Action
                if (this.activeAction == null) {
                    // The attributes are copied into a LinkedHashMap, so changes the action makes
                    // do not touch the event's map.
                    this.activeAction = ActionNode(
                        this,
                        event.eventTime,
                        LinkedHashMap(event.attributes),
                        event.name,
                        event.type,
                        event.waitForStop,
                        attributeProvider,
                        tickCallback,
                        sampled,
                        executor,
                    )
                    // Counted only when an action is actually created, not when a start is
                    // ignored.
                    actionCount += 1
                }
            }

            is RumEvent.StopActionEvent -> {
                // ActionEvent2 已经处理过
            }

            is RumEvent.StopResourceEvent -> {
                throw NullPointerException()
            }

            is RumEvent.AddErrorEvent -> {
                if (sampled) {
                    getRumContext()
                    throw NullPointerException()
                }

                // Reached only when sampled is false.
                errorCount += 1
                sendView()
            }

            is RumEvent.AddAnrEvent -> {
                val utcTimeStampMs = event.eventTime
                // Context and attributes are captured outside the closure, and the HashMap copy
                // keeps later changes to the provider's map out of this event.
                val rumContext = getRumContext()
                val additionalAttributes: Map<String, Any?> = HashMap(attributeProvider.attributes)
                // Links the ANR to the open action, if any; this event does not close that action.
                val eventErrorAction =
                    this.activeAction?.let { ErrorEvent.Action(listOf(it.actionId)) }

                // The closure returns the ANR error unconditionally, so it is produced whether or
                // not the view is sampled.
                tickCallback.observe { clientContext ->
                    RawEvent(
                        ErrorEvent(
                            timestamp = utcTimeStampMs.utcMs,
                            application = Application(rumContext.applicationId),
                            service = clientContext.service,
                            env = clientContext.env,
                            version = clientContext.version,
                            session = ErrorEvent.Session(rumContext.sessionId),
                            view = ErrorEvent.View(
                                rumContext.viewId,
                                rumContext.viewUrl,
                                rumContext.viewName,
                            ),
                            user = User(clientContext.userInfo.id, clientContext.userInfo.name),
                            connectivity = Connectivity.fromNetworkInfo(clientContext.networkInfo),
                            sdkVersion = "1.9.0",
                            context = Context(additionalAttributes),
                            os = Os.fromDeviceInfo(clientContext.deviceInfo),
                            device = Device.fromDeviceInfo(clientContext.deviceInfo),
                            action = eventErrorAction,
                            error = ErrorEvent.Error(
                                id = UUID.randomUUID().toString(),
                                buildId = clientContext.buildId,
                                message = "Application Not Responding",
                                source = ErrorEvent.ErrorSource.SOURCE,
                                stack = event.stacktrace,
                                type = ANRException::class.java.canonicalName,
                                category = ErrorEvent.ErrorCategory.ANR,
                                threads = event.threads as List<ErrorEvent.ErrorThread>
                            )
                        ).toJson().toByteArray()
                    )
                }
                // An ANR counts both as an ANR and as an error, and anrCount > 0 makes sendView
                // emit even an unsampled view.
                anrCount += 1

                errorCount += 1
                sendView()
            }

            is RumEvent.NoOpEvent -> {}
        }

        // 清空待处理的处理器
        val iterator = pendingHandlers.iterator()
        // Removes every pending handler without invoking any of them.
        while (iterator.hasNext()) {
            iterator.next()
            iterator.remove()
        }

        return if (active) this else null
    }

    fun sendView() {
        val rumContext = getRumContext()
        // The same fixed start time is used for every version of this view.
        val utcTimeStampMs = timeStamp.utcMs
        // Provider attributes win on equal keys: {a=1} plus provider {a=2} gives a=2.
        val additionalAttributes = attributes + attributeProvider.attributes
        // Fields are copied into locals so the closure sees the values of this call, not later
        // mutations.
        val actionCount = this.actionCount
        val errorCount = this.errorCount
        val anrCount = this.anrCount
        val active = this.active
        // Post-increment: this event gets the current version, and the next call gets one more.
        val documentVersion = this.documentVersion++
        // 申请锁进行快照
        val memoryVitalInfo =
            memoryVitals.lock.read { VitalInfo(memoryVitals.minMemory, memoryVitals.maxMemory, memoryVitals.averageMemory) }
        // With no frame-rate monitor this stays null and both refresh-rate fields are sent as 0.0.
        val frameRateVitalInfo = frameRateVitals?.let { vital ->
            vital.metricsLock.read { VitalInfo(vital.minFps, vital.maxFps, vital.avgFpsAccumulator) }
        }
        tickCallback.observe { clientContext ->
            val viewEvent = ViewEvent(
                timestamp = utcTimeStampMs,
                application = Application(rumContext.applicationId),
                service = clientContext.service,
                env = clientContext.env,
                version = clientContext.version,
                session = ViewEvent.Session(rumContext.sessionId, rumContext.sessionActive, rumContext.sessionBeginTime),
                view = ViewEvent.View(
                    rumContext.viewId,
                    rumContext.viewUrl,
                    rumContext.viewName,
                    ViewEvent.Action(actionCount),
                    ViewEvent.Error(errorCount),
                    ViewEvent.Resource(0),
                    ViewEvent.Crash(0),
                    ViewEvent.Anr(anrCount),
                    memoryAverage = memoryVitalInfo.avg,
                    memoryMax = memoryVitalInfo.max,
                    refreshRateAverage = frameRateVitalInfo?.avg ?: 0.0,
                    refreshRateMin = frameRateVitalInfo?.min ?: 0.0,
                    isActive = active
                ),
                user = User(clientContext.userInfo.id, clientContext.userInfo.name),
                connectivity = Connectivity.fromNetworkInfo(clientContext.networkInfo),
                sdkVersion = "1.9.0",
                context = Context(additionalAttributes),
                os = Os.fromDeviceInfo(clientContext.deviceInfo),
                device = Device.fromDeviceInfo(clientContext.deviceInfo),
                oc = ViewEvent.Octopus(documentVersion)
            )

            // 写入内存缓存和硬盘
            synchronized(processVersionInfo.lock) {
                // Cache replacement and the loaded reset happen together under the lock.
                processVersionInfo.cachedEvent = viewEvent
                processVersionInfo.loaded = false
            }
            // The file is written outside the lock, and any exception is swallowed, so a failed
            // write still leaves the cached event updated.
            val file = processVersionInfo.file
            try {
                file.parentFile?.mkdirs()
                file.writeText(viewEvent.toJson())
            } catch (ioe: Exception) {
                // 忽略写入异常
            }
            // Returning null sends nothing, but the cache and file above were still updated.
            if (sampled || anrCount > 0) {
                // 非采样的 View 在有 ANR 时也会发送
                RawEvent(viewEvent.toJson().toByteArray())
            } else {
                null
            }
        }
    }
}
