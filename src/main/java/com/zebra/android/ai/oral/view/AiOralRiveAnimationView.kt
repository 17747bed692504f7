/*
 * Extends the Rive animation view so that each renderer it creates is a ControlledRenderer
 * carrying this view's play speed and optional frame-rate cap. The speed and maxFPS fields keep
 * their values and also pass them to the live renderer, so values set before the renderer exists
 * are applied in createRenderer. Touch handling can be turned off, and release tears down Rive
 * resources at most once through the view's lifecycle observer.
 */
package com.zebra.android.ai.oral.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.RiveViewLifecycleObserver
import app.rive.runtime.kotlin.renderers.Renderer
import unnamed.AiOralHost
import unnamed.ControlledRenderer
import unnamed.FrameTiming
import unnamed.LogFactory
import unnamed.LogTags

/**
 * Rive animation view with lifecycle release, speed and frame rate limit support
 */
class AiOralRiveAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RiveAnimationView(context, attrs) {

    /**
     * Whether the view handles touch events
     * Initialized to true, default UI can interact
     */
    var touchable: Boolean = true

    /**
     * Animation play speed
     */
    var speed: Float = 1f
        set(value) {
            // The value is kept so that a renderer created later gets it. It is pushed now only
            // when the current renderer is a ControlledRenderer.
            field = value
            (renderer as? ControlledRenderer)?.speed = value
        }

    /**
     * Maximum frame rate
     */
    var maxFPS: Int? = null
        set(value) {
            field = value
            (renderer as? ControlledRenderer)?.let {
                // The lock keeps maxFps and frameTiming consistent with each other. Setting 30
                // twice rebuilds FrameTiming only the first time.
                synchronized(it.frameLock) {
                    if (it.maxFps != value) {
                        it.maxFps = value
                        it.frameTiming = FrameTiming(value)
                    }
                }
            }
        }

    /**
     * Volatile makes a write from one thread visible to reads on other threads.
     */
    @Volatile
    private var released = false

    /**
     * This runs after the property initializers, so the true default is overwritten. Inside an
     * AiOralHost, isLive decides whether touches are handled.
     */
    init {
        // Initializes the interaction status of Rive views based on the current containing Context.
        touchable = if (context is AiOralHost) {
            context.isLive
        } else {
            true
        }
    }

    @SuppressLint("VisibleForTests")
    override fun createRenderer(): Renderer {
        val riveStateChanges = rendererAttributes.riveTraceAnimations
        val controller = controller
        val renderType = rendererAttributes.rendererType
        val speed = speed
        val maxFps = maxFPS
        return ControlledRenderer(riveStateChanges, renderType, controller).also {
            it.speed = speed
            it.maxFps = maxFps
            it.frameTiming = FrameTiming(maxFps)
            it.onRenderContextEvent = { event ->
                LogFactory.getLogger(LogTags.tag("AiOralRiveAnimationView"))
                    .log("onRenderContextEvent: type=${event.type}, eglErrorCode=${event.eglErrorCode}, eglErrorName=${event.eglErrorName}, operation=${event.operation}")
            }
        }
    }

    /**
     * Whether any state machine or animation is paused
     */
    val isPaused: Boolean
        get() = controller.run {
            // This is true when either paused collection has at least one entry.
            !pausedStateMachines.isEmpty() || !pausedAnimations.isEmpty()
        }

    /**
     * Releases the Rive resources once by destroying the view's lifecycle observer.
     * Skipped when no lifecycle owner is found or its lifecycle is already destroyed.
     */
    fun release() {
        if (released) return
        // The flag is set before the owner lookup, so any later call returns early even if this
        // call finds no owner.
        released = true

        var lifecycleOwner = findViewTreeLifecycleOwner()
        // When the view tree has no owner, the ContextWrapper chain is walked and the first
        // context that is a LifecycleOwner is used.
        if (lifecycleOwner == null) {
            var context = context
            while (context is ContextWrapper) {
                if (context is LifecycleOwner) {
                    lifecycleOwner = context
                    break
                }
                context = context.baseContext
            }
        }
        if (lifecycleOwner == null) return
        val owner = lifecycleOwner
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }

        // A failure is logged rather than thrown.
        runCatching {
            (this.lifecycleObserver as? RiveViewLifecycleObserver)?.onDestroy(owner)
        }.onFailure {
            LogFactory.getLogger(LogTags.tag("AiOralRiveAnimationView")).error(it, "release failed")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (touchable) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }
}
