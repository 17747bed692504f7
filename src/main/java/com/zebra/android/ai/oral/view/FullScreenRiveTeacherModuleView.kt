/*
 * Places a full-screen Rive teacher animation in the web app's front or back container, sized and
 * offset from a layout position, with a chat box and microphone icon and level inside it. Each
 * setRiveTeacher call moves the same inflated teacher view into place; it keeps the current
 * animation view when the file matches cacheFile, otherwise releases it and loads the new file's
 * bytes off the main thread. After a load, the names of the number inputs are stored so
 * applyMouthBlend can drive them. resetViews (also reached through clearRiveTeacher) releases the
 * animation and clears the cache, so the next call rebuilds it. replaySpeed is stored so a later
 * animation view starts at the current speed.
 */
package com.zebra.android.ai.oral.view

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.Fit
import com.zebra.android.ai.oral.data.FullScreenTeacherConfig
import com.zebra.android.ai.oral.data.MicrophonePosition
import com.zebra.android.ai.oral.data.UiLayoutPosition
import com.zebra.android.ai.oral.data.UiLayoutRiveInfo
import com.zebra.android.ai.oral.presenter.UseCaseHolderPresenter
import com.zebra.android.ai.oral.databinding.AiOralChatBoxViewBinding
import com.zebra.android.ai.oral.databinding.AiOralWebappModuleViewBinding
import com.zebra.android.ai.oral.databinding.AiTeacherFullscreenModuleViewBinding
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AiOralLayoutBase
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.IRoomState
import unnamed.MicPositionLayout
import unnamed.setRiveNumberState
import unnamed.StudentMicStateUseCase
import unnamed.asPlainText
import unnamed.detachFromParent

class FullScreenRiveTeacherModuleView(
    private val rootView: ConstraintLayout,
    private val webAppBinding: AiOralWebappModuleViewBinding,
    private val commonViewModel: UseCaseHolderPresenter,
    private val roomStateUseCase: IRoomState,
    private val micStateUseCase: StudentMicStateUseCase
) : AiOralLayoutBase, BizLoggable {
    override val bizTag: BizTag = "FullScreenRiveTeacherModuleView".asPlainText()

    /**
     * Inflated once and reused: every setRiveTeacher call moves this same view between containers
     * instead of inflating a new one.
     */
    private val teacherBinding by lazy {
        AiTeacherFullscreenModuleViewBinding.inflate(ViewUtils.getLayoutInflater(rootView.context))
    }
    /**
     * File whose animation riveView currently holds; java.io.File equality compares paths, so the
     * same path never reloads even if its contents changed.
     */
    private var cacheFile: File? = null
    private var riveView: AiOralRiveAnimationView? = null
    private val webViewIds: Array<String> = arrayOf("webviewFront", "webviewBack")
    private var cachedIds: List<String> = emptyList()
    /**
     * Number-input names of the loaded file's first state machine; stays empty until a load
     * finishes, so applyMouthBlend ignores blends sent before then.
     */
    private var mouthIds: List<String> = emptyList()
    private var visemeIds: List<String> = emptyList()
    /**
     * Keyed by scene name; a scene missing here makes setRiveTeacher return before touching any
     * view. sceneTeacher shows the chat box, groupVideo hides it.
     */
    private val slotConfigs: Map<String, FullScreenTeacherConfig> = mapOf(
        "sceneTeacher" to FullScreenTeacherConfig(
            { teacherView: View -> teacherView.visibility = View.VISIBLE },
            { chatBox: View -> chatBox.visibility = View.VISIBLE }
        ),
        "groupVideo" to FullScreenTeacherConfig(
            { teacherView: View -> teacherView.visibility = View.VISIBLE },
            { chatBox: View -> chatBox.visibility = View.GONE }
        )
    )
    /**
     * Also inflated once; setRiveTeacher reparents it into the teacher view on every call.
     */
    private val chatBoxView by lazy {
        AiOralChatBoxViewBinding.inflate(ViewUtils.getLayoutInflater(rootView.context))
    }
    private val defaultChatBoxScale by lazy {
        ViewUtils.dp2px(rootView.context, 200.0f) / StandardViewportSize.widthPx
    }
    /**
     * Resolved at the first new file load; the !! throws if rootView is not yet in a view tree
     * with a lifecycle owner.
     */
    private val lifecycleOwner by lazy { rootView.findViewTreeLifecycleOwner()!! }
    private var replaySpeed: Float = 1.0f

    /**
     * The takeIf block always returns true and only logs; it is skipped when riveView is null.
     * Mouth 3 with value 0.5 sets input "3" to 0.5, but only while the view is attached, playing
     * and "3" is in mouthIds. Errors are logged, not thrown.
     */
    fun applyMouthBlend(value: Float, mouth: Int) {
        riveView?.takeIf { BizLoggable.logger(this@FullScreenRiveTeacherModuleView)
            .debug("onBlendMouthChanged: mouth: $mouth value:$value"); true }?.runCatching {
            if (isAttachedToWindow && isPlaying && mouthIds.contains(mouth.toString())) {
                setRiveNumberState(mouth.toString(), value)
            }
        }?.onFailure { e ->
            BizLoggable.logger(this@FullScreenRiveTeacherModuleView).error(e)
        }
    }

    /** Shows the teacher's voice indicator as the room's voice commands say. */
    fun init(scope: CoroutineScope) {
        // Collects for as long as scope lives; each true shows groupMic, each false hides it.
        // Calling init again adds another collector.
        micStateUseCase.micEvents.onEach { show ->
            teacherBinding.groupMic.visibility = if (show) View.VISIBLE else View.GONE
        }.launchIn(scope)
    }

    /**
     * Shows the Rive teacher of [scene] (sceneTeacher or groupVideo; any other scene is ignored)
     * where the page places it: behind the page when the page is in front, else in front of it, at
     * the position's size and centre offset (dp), with its microphone where the page asks. A new
     * file replaces the teacher's animation; the position's number states are set on it.
     */
    fun setRiveTeacher(
        scene: String,
        position: UiLayoutPosition,
        microphonePosition: MicrophonePosition,
        riveFile: File,
        riveInfo: UiLayoutRiveInfo
    ) {
        val config = slotConfigs[scene] ?: return
        // Position values are in dp: a width of 300 at density 2 gives 600 px.
        val density = rootView.resources.displayMetrics.density
        val teacherView = teacherBinding.root
        // The view must leave its old parent first, since Android throws when adding a child that
        // still has a parent.
        teacherView.detachFromParent()
        val container = if (position.webviewIsFront) webAppBinding.backContainer else webAppBinding.frontContainer
        container.addView(teacherView, (position.width * density).toInt(), (position.height * density).toInt())
        // addView with a width and height builds the container's default layout params, so this
        // cast holds only when that container is a ConstraintLayout.
        val params = teacherView.layoutParams as ConstraintLayout.LayoutParams
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        // Centred on all sides, so a margin moves the centre by half of it (as the student camera).
        params.bottomMargin = (position.centerOffsetY * density).toInt() * 2
        // A positive centerOffsetX pushes the view toward the end side in the same doubled way.
        params.marginStart = (position.centerOffsetX * density).toInt() * 2
        teacherView.layoutParams = params
        config.teacher(teacherView)
        chatBoxView.root.detachFromParent()
        // The chat box is re-added on every call, then shown or hidden by the scene's config.
        teacherView.addView(chatBoxView.root)
        config.chatBox(chatBoxView.root)
        (teacherBinding.micIcon.layoutParams as ConstraintLayout.LayoutParams).also {
            MicPositionLayout.applyIcon(it, microphonePosition)
            // Setting the params back makes the view lay itself out again with the new microphone
            // position.
            teacherBinding.micIcon.layoutParams = it
        }
        (teacherBinding.micLevel.layoutParams as ConstraintLayout.LayoutParams).also {
            MicPositionLayout.applyLevel(it, microphonePosition)
            teacherBinding.micLevel.layoutParams = it
        }
        // Same file with a live view: only the position's number states are updated, with no
        // reload.
        if (riveFile == cacheFile && riveView != null) {
            applyNumberStates(riveInfo)
            return
        }
        riveView?.detachFromParent()
        riveView?.release()
        // The cache and riveView are replaced before the load starts, so a later call or reset
        // makes this load stale.
        cacheFile = riveFile
        val view = AiOralRiveAnimationView(rootView.context).also {
            // A new view starts at the stored replay speed instead of the default 1.0.
            it.speed = replaySpeed
            teacherBinding.riveContainer.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        riveView = view
        // Runs in the lifecycle owner's scope, so the load is cancelled when that lifecycle is
        // destroyed.
        lifecycleOwner.lifecycleScope.launch {
            runCatching {
                val bytes = withContext(Dispatchers.IO) { riveFile.readBytes() }
                // Another setRiveTeacher or resetViews replaced or cleared riveView during the
                // read; the stale bytes are dropped and the coroutine ends.
                if (riveView !== view) return@launch
                view.setRiveBytes(
                    bytes,
                    artboardName = riveInfo.artboardName,
                    stateMachineName = riveInfo.stateMachineName,
                    autoplay = true,
                    fit = Fit.CONTAIN,
                    alignment = Alignment.CENTER
                )
                // The mouth blends (applyMouthBlend) reach only the number inputs the file has.
                mouthIds = view.stateMachines.firstOrNull()?.inputs?.filter { it.isNumber }?.map { it.name }.orEmpty()
                applyNumberStates(riveInfo)
            }.onFailure { logger().error(it) }
        }
    }

    /**
     * Each name and value pair is set on its own, and a failure is swallowed so the remaining
     * pairs are still applied; a null numberState changes nothing.
     */
    private fun applyNumberStates(riveInfo: UiLayoutRiveInfo) {
        val view = riveView ?: return
        riveInfo.numberState?.forEach { (name, value) ->
            runCatching { view.setRiveNumberState(name, value) }
        }
    }

    /** Takes the Rive teacher away (its animation released). */
    fun clearRiveTeacher() = resetViews()

    /**
     * Stored for views created later and applied at once to the current one.
     */
    override fun onReplaySpeedChanged(speed: Float) {
        replaySpeed = speed
        riveView?.speed = speed
    }
    override fun pause() {
        // A detached view is left alone.
        riveView?.takeIf { it.isAttachedToWindow }?.pause()
    }

    /**
     * The view is detached before it is released. Clearing cacheFile makes the next setRiveTeacher
     * reload even the same file. Any exception is logged instead of thrown.
     */
    fun resetViews() {
        try {
            BizLoggable.logger(this@FullScreenRiveTeacherModuleView).info("resetViews")
            riveView?.detachFromParent()
            riveView?.release()
            riveView = null
            cacheFile = null
            chatBoxView.root.detachFromParent()
            teacherBinding.root.detachFromParent()
        } catch (e: Exception) {
            BizLoggable.logger(this@FullScreenRiveTeacherModuleView).error(e)
        }
    }

    override fun resume() {
        // Plays again only a view that is attached and paused.
        riveView?.takeIf { it.isAttachedToWindow && it.isPaused }?.play()
    }
}
