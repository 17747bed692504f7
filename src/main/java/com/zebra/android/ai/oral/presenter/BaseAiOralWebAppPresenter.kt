/*
 * Base presenter for an AI oral room's web page. On attach it loads the room's page URL into the
 * view's web fragment and collects two user-data flows, passing widget events, student info and
 * enter results to overridable hooks or the view. Work that needs the page's script can be queued
 * with runWhenJsReady; onJsReady sets the ready flag and runs the queue, and reset discards it.
 * Flash and countdown events come in through EventBus, registered in attach and unregistered in
 * detach. setRoomMetadataUseCase must be called before attach, because room, episode and webappUrl
 * all read from the room source.
 */
package com.zebra.android.ai.oral.presenter

import com.zebra.android.common.util.DeviceUtils
import androidx.compose.runtime.internal.StabilityInferred
import com.vallenix.android.zebra.viewmodel.SharedFlowEmitter
import com.vallenix.zebra.live.engine.conan.aioral.StudentEnterResult
import com.vallenix.zebra.live.engine.conan.aioral.StudentInfo
import com.vallenix.zebra.live.engine.conan.agent.MediaSignalingStudentEnterResult
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.vallenix.zebra.live.common.data.course.Episode
import com.zebra.android.ai.oral.data.AiOralRoom
import com.zebra.android.ai.oral.data.ImagePosition
import com.zebra.android.ai.oral.replay.presenter.AiOralReplayWebAppPresenter
import com.zebra.service.config.ConfigServiceApi
import com.zebra.service.webapp.WebAppSwitchManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.AiOralRoomSource
import unnamed.AiOralWebAppCallback
import unnamed.AiOralWebAppView
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.CompatUtils
import unnamed.IUserDataUseCase
import unnamed.FlashHideEvent
import unnamed.TreeLogger
import unnamed.OralEngineState
import unnamed.RoomMetadataAware
import unnamed.ShowCountdownEvent
import unnamed.ShowFlashEvent

@StabilityInferred(parameters = 0)
abstract class BaseAiOralWebAppPresenter(
    private val userDataUseCase: IUserDataUseCase
) : BaseAiOralPresenter<AiOralWebAppView>(),
    AiOralWebAppCallback, RoomMetadataAware, SharedFlowEmitter, BizLoggable {

    /**
     * Reading this before setRoomMetadataUseCase assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var roomSource: AiOralRoomSource

    /** The room's metadata, as the room sets it before attaching this presenter. */
    val roomMetadataUseCase: AiOralRoomSource
        get() = roomSource

    override fun setRoomMetadataUseCase(roomMetadataUseCase: AiOralRoomSource) {
        roomSource = roomMetadataUseCase
    }

    /**
     * Blocks waiting for the page's script, run in the order they were added by onJsReady; reset
     * drops them without running them.
     */
    private val pendingList: MutableList<() -> Unit> = mutableListOf()

    private val _jsReadyState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * runWhenJsReady reads this open property, while onJsReady writes only the private flow behind
     * it.
     */
    open val jsReadyState: StateFlow<Boolean> = _jsReadyState.asStateFlow()

    private val _jsViewReadyState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val jsViewReadyState: StateFlow<Boolean> = _jsViewReadyState.asStateFlow()

    abstract val engineUseCase: OralEngineState
    /**
     * Null until the room's episode has loaded.
     */
    open val roomId: Int?
        get() = episode?.id

    override fun getViewClass(): Class<AiOralWebAppView> = AiOralWebAppView::class.java

    /** The room's config, once loaded (the page's url comes from it). */
    val room: AiOralRoom
        get() = requireNotNull(roomMetadataUseCase.roomConfig.value) { "room not loaded" }

    /** The room's class, once loaded. */
    val episode: Episode?
        get() = roomMetadataUseCase.room.value

    protected val logTree: TreeLogger.LogTree
        get() = logger()

    abstract override val bizTag: BizTag

    override fun attach(view: AiOralWebAppView) {
        super.attach(view)
        CompatUtils.registerSafely(this)

        // A missing lifecycle config counts as disabled, so the page then loads through loadUrl.
        val switchLoadEnabled = WebAppSwitchManager.lifecycleConfig.value?.enableAIOralPresenter == true
        if (switchLoadEnabled) {
            v.webAppFragment.load(webappUrl, false)
        } else {
            v.webAppFragment.loadUrl(webappUrl, false)
        }

        // Each launchIn(this) makes a collector a child of this coroutine, so the collectors are
        // cancelled along with it.
        launch (Dispatchers.Main.immediate){
            userDataUseCase.widgetOwnerFlow()
                .onEach {
                    when (it) {
                        is WidgetEvent -> onWidgetEvent(it)
                        is WidgetState -> onWidgetState(it)
                        else -> {}
                    }
                }
                .launchIn(this)
            // WidgetEvents arriving on this flow go only to processVideoSticker; onWidgetEvent
            // sees only events from the widget owner flow.
            userDataUseCase.userDataFlow()
                .onEach {
                    when (it) {
                        is StudentInfo -> {
                            onStudentInfo(it)
                        }

                        is StudentEnterResult, is MediaSignalingStudentEnterResult -> {
                            // Both kinds of enter result have the same effect: the view's widgets
                            // are reset.
                            v.resetViews()
                        }

                        is WidgetEvent -> {
                            processVideoSticker(it)
                        }

                        else -> {}
                    }
                }
                .launchIn(this)
        }
    }

    open fun onWidgetEvent(widgetEvent: WidgetEvent) {
        logTree.info("onWidgetEvent")
    }

    open fun onWidgetState(widgetState: WidgetState) {
        logTree.info("onWidgetState")
    }

    open fun onStudentInfo(studentInfo: StudentInfo) {
        logTree.info("onStudentInfo: $studentInfo")
    }

	private fun processVideoSticker(widgetEvent: WidgetEvent) {
        // Only this event type is parsed, and every other widget event on this flow is ignored.
        if (widgetEvent.widgetEventType == 20) {
            try {
                // Malformed data makes JSONObject throw, and the catch below logs it, so the flow
                // collector keeps running. optInt returns 0 when the key is missing, so the
                // instruction is then skipped.
                val jsonObject = JSONObject(widgetEvent.data.toString())
                @Suppress("UNUSED_VARIABLE")
                val instruction = jsonObject.optString("instruction")
                val instructionType = jsonObject.optInt("instructionType")
                if (instructionType == 14) {
                    // sticker
                    v.handleRoomInstruction(jsonObject, roomMetadataUseCase)
                }
            } catch (e: Throwable) {
                logTree.error(e)
            }
        }
	}

    /**
     * 基于原url进行替换
     */
    open val webappUrl: String?
        get() {
            // URL replacement runs only for the replay presenter on special-product devices; every
            // other case returns the room's URL unchanged.
            return if (DeviceUtils.isSpecialProduct() && this is AiOralReplayWebAppPresenter) {
                val map = try {
                    // The config's keys and values are turned into strings. If the lookup fails or
                    // returns nothing, the map is empty, so no replacement happens.
                    ConfigServiceApi.switchManager
                        .getConfig(REPLACE_WEBAPP_URL_SWITCH_KEY, null, Map::class.java)
                        ?.mapKeys { "${it.key}" }
                        ?.mapValues { "${it.value}" }
                        .orEmpty()
                } catch (e: Throwable) {
                    emptyMap<String, String>()
                }

                // The first key found in the URL wins, and when several keys match, the map's
                // iteration order decides which. Example: URL "host-a/page" with map {"host-a":
                // "host-b"} gives "host-b/page". The replacement is case-sensitive and changes
                // every occurrence of the key.
                val matchKey = map.keys.firstOrNull { room.webAppUrl.orEmpty().contains(it) }
                val result = if (matchKey != null) {
                    room.webAppUrl?.let { url -> url.replace(matchKey, map[matchKey].orEmpty(), false) }
                } else null

                // When no key matches, the original URL is returned, which may be null.
                result?.also {
                    logTree.info("replace webapp url: ${room.webAppUrl} -> $it")
                } ?: room.webAppUrl
            } else room.webAppUrl
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowFlash(event: ShowFlashEvent) {
        logTree.info("show flash")
        v.showFlash(event.callback)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideFlash(event: FlashHideEvent) {
        logTree.info("hide flash")
        v.hideFlash(event.callback)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowCountdownEvent(event: ShowCountdownEvent) {
        logTree.info("show countdown")
        v.showCountdown(event.callback)
    }

    override fun hideCountdown(callback: (Unit) -> Unit) {
        logTree.info("hide countdown")
        v.hideCountdown(callback)
    }

    /**
     * The flag is set before the queue is drained. A queued block that calls runWhenJsReady then
     * runs at once instead of adding to the list while it is being iterated.
     */
    override fun onJsReady() {
        logTree.info("onJsReady")

        _jsReadyState.value = true

        // The list is cleared only after every block has run, so a block that throws leaves all
        // blocks still queued.
        pendingList.forEach { it() }
        pendingList.clear()
    }

    /**
     * When the page is ready, the block runs synchronously on the caller's thread.
     */
    fun runWhenJsReady(block: () -> Unit) {
        if (jsReadyState.value) {
            block()
        } else {
            pendingList.add(block)
        }
    }

    override fun onJsViewReady() {
        logTree.info("onJsViewReady")
        _jsViewReadyState.value = true
    }

    override fun reloadWebApp() {
        // Any active replay recording is reset before the page reloads.
        v.webAppFragment.getReplayRecordModeIfRecording()?.resetRecording("webAppReload")
        val switchLoadEnabled = WebAppSwitchManager.lifecycleConfig.value?.enableAIOralPresenter == true
        if (switchLoadEnabled) {
            v.webAppFragment.load(webappUrl, false)
        } else {
            v.webAppFragment.loadUrl(webappUrl, false)
        }
    }

    /**
     * Only the view-ready state is cleared here. jsReadyState stays true, so runWhenJsReady keeps
     * running blocks immediately.
     */
    fun resetJsViewReady() {
        logTree.info("resetJsViewReady")
        _jsViewReadyState.value = false
        v.webAppFragment.let { fragment ->
            fragment.getReplayRecordModeIfRecording()?.resetRecording("jsViewReadyReset")
            fragment.jsReadyFlag = false
            // Cancelling and nulling the job stops a pending view-ready wait from firing against
            // the old page.
            fragment.viewReadyJob?.cancel()
            fragment.viewReadyJob = null
        }
    }

    override suspend fun setImagePosition(position: ImagePosition): Result<Unit> {
        return v.setImagePosition(position)
    }

    override fun detach() {
        // EventBus is unregistered before super.detach, so no flash or countdown event reaches the
        // view while it is detaching.
        CompatUtils.unregisterSafely(this)
        super.detach()
    }

    fun reset() {
        logTree.info("reset")
        // View cleanup is skipped when nothing is attached, but the pending queue is cleared
        // either way. jsReadyState is left unchanged.
        if (!isAttached) {
            logTree.warn("reset: not attached")
        } else {
            v.resetViews()
            v.webAppFragment.also {
                it.commonLogger.info("clearAudio")
                // Releases every audio player held by the fragment.
                it.mediaPlayerUseCase.releaseAllPlayers()
            }
        }
        pendingList.clear()
    }

    companion object {
        /**
         * 回放 web 地址替换配置
         */
        private const val REPLACE_WEBAPP_URL_SWITCH_KEY = "ZBEAIOral.ReplayWebUrl.Config"
    }
}
