/*
 * Presenter that turns room layout and animation instructions into calls on the AI oral layout
 * view and keeps RoomLayoutUseCase in step with them. On attach it collects the room state's
 * layout flow and passes each non-null layout to the use case. It also clears the live room theme
 * when the engine status reports a disconnect. In replay-recording mode, layout changes go through
 * a ReplayRecordingNativeLayoutDispatcher held by an inner delegate. Presenter and view must agree
 * on whether that mode is on, which attach enforces.
 */
package com.zebra.android.ai.oral.presenter

import com.zebra.android.ai.oral.data.LiveRoomTheme
import com.zebra.android.ai.oral.data.MicrophonePosition
import com.zebra.android.ai.oral.data.UiLayoutPosition
import com.zebra.android.ai.oral.data.UiLayoutRiveInfo
import com.zebra.android.ai.oral.eventbus.TeacherState
import com.zebra.android.ai.oral.aiOralResourceCache
import com.zebra.android.ai.oral.usecase.engine.onDisconnect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import com.zebra.android.ai.oral.usecase.RoomLayoutUseCase
import unnamed.AiOralLayoutView
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.IRoomState
import unnamed.OralEngineState
import unnamed.OralLiveRoomView
import unnamed.RecordState
import unnamed.logTree

internal class AiOralUiLayoutPresenter(
    private val roomLayoutUseCase: RoomLayoutUseCase,
    private val roomStateUseCase: IRoomState,
    private val engineState: OralEngineState,
    replayRecordingMode: Boolean = false
) : BaseAiOralPresenter<AiOralLayoutView>(), OralLiveRoomView, BizLoggable {

    /**
     * Theme delegate for replay recording. The dispatcher adjusts the view's replay-recording
     * layout, then reports the new layout to the use case. Failures are logged with their sequence
     * number and layout type.
     */
    inner class ReplayRecordMode : OralLiveRoomView.ThemeDelegate {
        /**
         * Lazy, so the dispatcher is built on first use. Its layout action reads the view at run
         * time and throws if the attached view has no replay-recording mode.
         */
        private val dispatcher by lazy {
            ReplayRecordingNativeLayoutDispatcher(
                coroutineScope = this@AiOralUiLayoutPresenter,
                layoutAction = { layoutType ->
                    val replayView = v.replayRecordMode
                        ?: error("Replay-recording Presenter requires a replay-recording View")
                    when (layoutType) {
                        // Only "full" selects the full-screen layout; "triple_split" and any other
                        // string fall through to the default layout.
                        LAYOUT_TYPE_FULL_SCREEN -> {
                            replayView.adjustFullScreenLayoutForReplayRecording()
                        }

                        else -> replayView.adjustDefaultLayoutForReplayRecording()
                    }
                },
                onLayoutChanged = { layoutType ->
                    roomLayoutUseCase.updateLayout(this@AiOralUiLayoutPresenter, layoutType)
                },
                onLayoutError = { layoutSeq, layoutType, error ->
                    logTree.error(
                        error,
                        "Native layout transition failed: seq=$layoutSeq, layout=$layoutType"
                    )
                })
        }

        override suspend fun applyNativeLayoutForReplayRecording(layoutType: String): Result<Unit> {
            return dispatcher.applyNativeLayout(layoutType)
        }

        override fun changeLayout(layoutType: String, block: () -> Unit) {
            dispatcher.changeNativeLayout(layoutType, block)
        }

        override fun getThemeState(): StateFlow<RecordState> = dispatcher.state
    }

    /**
     * Fixed at construction: a delegate when replay recording is enabled, otherwise null.
     */
    private val replayRecordMode: OralLiveRoomView.ThemeDelegate? = if (replayRecordingMode) {
        ReplayRecordMode()
    } else {
        null
    }

    override fun getReplayRecordMode(): OralLiveRoomView.ThemeDelegate? = replayRecordMode

    override fun attach(view: AiOralLayoutView) {
        // Fails with IllegalStateException when only one side is in replay-recording mode. For
        // example, a presenter built with replayRecordingMode = true and a view whose
        // replayRecordMode is null throws here, before super.attach runs.
        check((replayRecordMode != null) == (view.replayRecordMode != null)) {
            "Presenter and View replayRecordMode must be configured together"
        }
        super.attach(view)
        // Main.immediate skips re-dispatch when already on the main thread. Both collectors are
        // started with launchIn(this), so they are children of this coroutine.
        launch(Dispatchers.Main.immediate) {
            // Only the first element of each layout value is used; values whose first element is
            // null are dropped.
            roomStateUseCase.layout.mapNotNull { info ->
                info.first
            }.onEach { layout ->
                roomLayoutUseCase.updateLayout(this, layout)
            }.launchIn(this)
            // Passes clearLiveRoomTheme to onDisconnect on the engine status flow.
            engineState.engineStatus.onDisconnect { clearLiveRoomTheme() }.launchIn(this)
        }
    }

    override fun changeNativeLayout(layoutType: String, callback: () -> Unit) {
        launch {
            // The view moves the page to the full-screen or the default layout and waits until it
            // is laid out there. The callback runs before the layout use case is told, so the
            // view is adjusted first.
            if (layoutType == LAYOUT_TYPE_FULL_SCREEN) {
                v.adjustFullScreenLayout()
            } else {
                v.adjustDefaultLayout()
            }
            callback()
            roomLayoutUseCase.updateLayout(this, layoutType)
        }
    }

    override fun clearLiveRoomTheme() {
        roomLayoutUseCase.clearLiveRoomTheme(this@AiOralUiLayoutPresenter)
    }

    override val bizTag: BizTag
        get() = PresenterBizTag()

    /**
     * Replay controls are passed straight through to the view.
     */
    fun onReplayResumed() {
        v.resume()
    }

    fun onReplayPaused() {
        v.pause()
    }

    fun onReplaySpeedChanged(speed: Float) {
        v.onReplaySpeedChanged(speed)
    }

    /**
     * The seek position is not used; the view's state is reset whatever the progress value is.
     */
    fun onSeekTo(progress: Long) {
        v.resetViews()
    }

    /**
     * Only "sceneTeacher" and "groupVideo" are handled; other types are ignored. When the layout
     * is anything other than "triple_split", an all-null TeacherState is also posted.
     */
    override fun removeRive(riveInfo: UiLayoutRiveInfo) {
        when (riveInfo.riveType) {
            "sceneTeacher", "groupVideo" -> {
                v.stopReplay()
                if (roomLayoutUseCase.layout.value != LAYOUT_TYPE_DEFAULT) {
                    EventBus.getDefault().post(TeacherState(null, null, null, null))
                }
            }
        }
    }

    override suspend fun setLiveRoomTheme(theme: LiveRoomTheme?): Result<Unit> {
        return roomLayoutUseCase.setLiveRoomTheme(theme)
    }

    override fun setRivePosition(
        position: UiLayoutPosition,
        microphonePosition: MicrophonePosition,
        riveInfo: UiLayoutRiveInfo
    ) {
        // Does nothing when the animation file for riveUrl is not available locally from the
        // resource cache.
        val riveFile = aiOralResourceCache().localFile(riveInfo.riveUrl) ?: return
        when (riveInfo.riveType) {
            "sceneTeacher", "groupVideo" -> {
                EventBus.getDefault()
                    .post(TeacherState(if (position.webviewIsFront) "webviewBack" else "webviewFront", null, null, null))
                v.applyLayout(riveInfo.riveType, position, microphonePosition, riveFile, riveInfo)
            }
        }

    }

    override fun setStudentCameraPosition(
        position: UiLayoutPosition,
        microphonePosition: MicrophonePosition
    ) {
        v.setStudentCameraPosition(position, microphonePosition)
    }

    override fun getViewClass(): Class<AiOralLayoutView> {
        return AiOralLayoutView::class.java
    }

    class PresenterBizTag : BizTag {
        override val tag: String = "AiOralUiLayoutPresenter"
    }

    companion object {
        /**
         * Layout identifiers are plain strings and are compared by equality against the values
         * passed to changeNativeLayout and held by the use case.
         */
        const val LAYOUT_TYPE_DEFAULT: String = "triple_split"
        const val LAYOUT_TYPE_FULL_SCREEN: String = "full"
    }
}
