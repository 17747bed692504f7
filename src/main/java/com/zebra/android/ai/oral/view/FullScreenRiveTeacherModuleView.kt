package com.zebra.android.ai.oral.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.zebra.android.ai.oral.data.FullScreenTeacherConfig
import com.zebra.android.ai.oral.databinding.AiOralChatBoxViewBinding
import com.zebra.android.ai.oral.databinding.AiOralWebappModuleViewBinding
import com.zebra.android.ai.oral.databinding.AiTeacherFullscreenModuleViewBinding
import java.io.File
import unnamed.AiOralLayoutBase
import unnamed.BaseRoomViewModel
import unnamed.BizLoggable
import unnamed.ClientStateStore
import unnamed.RiveViewUtils
import unnamed.StudentMicStateUseCase
import unnamed.TaggedString
import unnamed.asPlainText
import unnamed.detachFromParent

class FullScreenRiveTeacherModuleView(
    private val rootView: ConstraintLayout,
    private val webAppBinding: AiOralWebappModuleViewBinding,
    private val commonViewModel: BaseRoomViewModel,
    private val roomStateUseCase: ClientStateStore,
    private val micStateUseCase: StudentMicStateUseCase
) : AiOralLayoutBase, BizLoggable {
    override val bizTag: TaggedString = "FullScreenRiveTeacherModuleView".asPlainText()

    private val teacherBinding by lazy {
        AiTeacherFullscreenModuleViewBinding.inflate(ViewUtils.getLayoutInflater(rootView.context))
    }
    private var cacheFile: File? = null
    private var riveView: AiOralRiveAnimationView? = null
    private val webViewIds: Array<String> = arrayOf("webviewFront", "webviewBack")
    private var cachedIds: List<String> = emptyList()
    private var mouthIds: List<String> = emptyList()
    private var visemeIds: List<String> = emptyList()
    /**
     * Both keys keep the teacher visible; only sceneTeacher also shows the chat box.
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
    private val chatBoxView by lazy {
        AiOralChatBoxViewBinding.inflate(ViewUtils.getLayoutInflater(rootView.context))
    }
    private val defaultChatBoxScale by lazy {
        // 200dp in px over the standard viewport width, e.g. 600px over 1200px gives 0.5.
        ViewUtils.dp2px(rootView.context, 200.0f) / StandardViewportSize.widthPx
    }
    /**
     * Throws on first read if no lifecycle owner is set on rootView or its parents.
     */
    private val lifecycleOwner by lazy { ViewTreeLifecycleOwner.get(rootView)!! }
    private var replaySpeed: Float = 1.0f

    /**
     * Sets the rive number input only when the view is attached, playing and mouth is a known
     * mouth id; ids are compared as strings, and failures are logged, not thrown.
     */
    fun applyMouthBlend(value: Float, mouth: Int) {
        // This takeIf only logs and always passes, so a null riveView is the only skip.
        riveView?.takeIf { BizLoggable.logger(this@FullScreenRiveTeacherModuleView)
            .debug("onBlendMouthChanged: mouth: $mouth value:$value"); true }?.runCatching {
            if (isAttachedToWindow && isPlaying && mouthIds.contains(mouth.toString())) {
                RiveViewUtils.setRiveNumberState(this, mouth.toString(), value)
            }
        }?.onFailure { e ->
            BizLoggable.logger(this@FullScreenRiveTeacherModuleView).error(e)
        }
    }

    override fun onReplaySpeedChanged(speed: Float) {
        // Stored as well as applied, since riveView may be null at this point.
        replaySpeed = speed
        riveView?.speed = speed
    }
    override fun pause() {
        // A detached view is not paused.
        riveView?.takeIf { it.isAttachedToWindow }?.pause()
    }

    fun resetViews() {
        try {
            BizLoggable.logger(this@FullScreenRiveTeacherModuleView).info("resetViews")
            // Detach, release, then drop references. An exception is logged and the remaining
            // steps are skipped.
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
        // Plays only an attached view that is paused, so resume does not restart one that was
        // never paused.
        riveView?.takeIf { it.isAttachedToWindow && it.isPaused }?.play()
    }
}
