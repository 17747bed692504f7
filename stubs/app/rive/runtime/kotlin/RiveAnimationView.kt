// Stand-in for rive-android's RiveAnimationView (Rive's renderer is not rebuilt; its native library
// cannot load in the JVM): a plain view that draws nothing. It loads a .riv file's bytes
// (core/File reads the artboards, animations, state machines with their inputs, and events), plays
// the artboard, state machine or animation asked for, takes the inputs the app sets, and runs its
// renderer while attached and playing, which advances the controller and hands its events to the
// listeners. It takes the touches it gets; it hit-tests nothing.
package app.rive.runtime.kotlin

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.File
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.RendererType
import app.rive.runtime.kotlin.core.StateMachineInstance
import app.rive.runtime.kotlin.renderers.Renderer
import app.rive.runtime.kotlin.renderers.RiveArtboardRenderer

open class RiveAnimationView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    class RendererAttributes(var rendererType: RendererType = RendererType.Rive, var riveTraceAnimations: Boolean = false)

    val rendererAttributes = RendererAttributes()
    val controller = RiveFileController()

    protected var renderer: Renderer? = null
        private set
    protected val lifecycleObserver: LifecycleObserver by lazy { createObserver() }
    private var observedOwner: LifecycleOwner? = null

    val stateMachines: List<StateMachineInstance> get() = controller.stateMachines
    val isPlaying: Boolean get() = renderer?.isPlaying == true

    init {
        controller.onStart = { renderer?.start() }
    }

    protected open fun createRenderer(): Renderer =
        RiveArtboardRenderer(rendererAttributes.riveTraceAnimations, rendererAttributes.rendererType, controller)

    protected open fun createObserver(): LifecycleObserver = RiveViewLifecycleObserver(controller)

    fun setRiveBytes(
        bytes: ByteArray,
        artboardName: String? = null,
        animationName: String? = null,
        stateMachineName: String? = null,
        autoplay: Boolean = true,
        fit: Fit = Fit.CONTAIN,
        alignment: Alignment = Alignment.CENTER,
    ) {
        val file = File(bytes)
        controller.fit = fit
        controller.alignment = alignment
        controller.setRiveFile(file, artboardName)
        if (!autoplay) return
        when {
            animationName != null -> controller.play(animationName, isStateMachine = false)
            stateMachineName != null -> controller.play(stateMachineName, isStateMachine = true)
            else -> controller.autoplay()
        }
    }

    fun play() = controller.play()

    fun pause() = controller.pause()

    fun stop() = controller.stopAnimations()

    fun fireState(stateMachineName: String, inputName: String) = controller.fireState(stateMachineName, inputName)

    fun setNumberState(stateMachineName: String, inputName: String, value: Float) =
        controller.setNumberState(stateMachineName, inputName, value)

    open fun registerListener(listener: RiveFileController.Listener) = controller.registerListener(listener)

    open fun unregisterListener(listener: RiveFileController.Listener) = controller.unregisterListener(listener)

    fun addEventListener(listener: RiveFileController.RiveEventListener) = controller.addEventListener(listener)

    fun removeEventListener(listener: RiveFileController.RiveEventListener) = controller.removeEventListener(listener)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        renderer = createRenderer().also { if (controller.isAdvancing) it.start() }
        observedOwner = findViewTreeLifecycleOwner()?.also { it.lifecycle.addObserver(lifecycleObserver) }
    }

    override fun onDetachedFromWindow() {
        renderer?.stop()
        renderer = null
        observedOwner?.lifecycle?.removeObserver(lifecycleObserver)
        observedOwner = null
        super.onDetachedFromWindow()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = true
}

/** Lets go of the view's file when its lifecycle ends. */
open class RiveViewLifecycleObserver(private val controller: RiveFileController) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        controller.release()
        owner.lifecycle.removeObserver(this)
    }
}
