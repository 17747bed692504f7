// Stand-in for rive-android's RiveFileController (Rive's renderer is not rebuilt): keeps the loaded
// file and its artboard, the animations and state machines played, paused and stopped, the inputs
// the app sets, and the listeners, which it tells of each play, pause and stop and of the events the
// state machines report. Its renderer advances it frame by frame; it draws nothing.
package app.rive.runtime.kotlin.controllers

import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.Artboard
import app.rive.runtime.kotlin.core.File
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.LinearAnimationInstance
import app.rive.runtime.kotlin.core.PlayableInstance
import app.rive.runtime.kotlin.core.RiveEvent
import app.rive.runtime.kotlin.core.StateMachineInstance

open class RiveFileController {
    interface Listener {
        fun notifyPlay(animation: PlayableInstance)
        fun notifyPause(animation: PlayableInstance)
        fun notifyStop(animation: PlayableInstance)
        fun notifyLoop(animation: PlayableInstance)
        fun notifyStateChanged(stateMachineName: String, stateName: String)
        fun notifyAdvance(elapsed: Float) {}
    }

    interface RiveEventListener {
        fun notifyEvent(event: RiveEvent)
    }

    var file: File? = null
        private set
    var activeArtboard: Artboard? = null
        private set
    var fit = Fit.CONTAIN
    var alignment = Alignment.CENTER

    /** Called when something starts playing (the view starts its renderer). */
    var onStart: (() -> Unit)? = null

    val animations = mutableListOf<LinearAnimationInstance>()
    val stateMachines = mutableListOf<StateMachineInstance>()
    val playingAnimations = HashSet<LinearAnimationInstance>()
    val playingStateMachines = HashSet<StateMachineInstance>()
    val pausedAnimations: Set<LinearAnimationInstance> get() = animations.filterNot { it in playingAnimations }.toSet()
    val pausedStateMachines: Set<StateMachineInstance> get() = stateMachines.filterNot { it in playingStateMachines }.toSet()
    val isAdvancing: Boolean get() = playingAnimations.isNotEmpty() || playingStateMachines.isNotEmpty()

    val listeners = HashSet<Listener>()
    val eventListeners = HashSet<RiveEventListener>()

    fun setRiveFile(file: File, artboardName: String? = null) {
        stopAnimations()
        this.file = file
        activeArtboard = if (artboardName == null) file.firstArtboard else file.artboard(artboardName)
    }

    /** Plays the artboard's first state machine, or else its first animation. */
    fun autoplay() {
        val artboard = activeArtboard ?: return
        artboard.stateMachineNames.firstOrNull()?.let { return play(it, isStateMachine = true) }
        artboard.animationNames.firstOrNull()?.let { play(it, isStateMachine = false) }
    }

    fun play(name: String, isStateMachine: Boolean) {
        val artboard = activeArtboard ?: throw IllegalStateException("No artboard loaded")
        val instance: PlayableInstance = if (isStateMachine) {
            stateMachines.firstOrNull { it.name == name } ?: artboard.stateMachine(name).also { stateMachines += it }
        } else {
            animations.firstOrNull { it.name == name } ?: artboard.animation(name).also { animations += it }
        }
        start(instance)
    }

    /** Plays every animation and state machine this controller holds. */
    fun play() {
        (animations + stateMachines).forEach { start(it) }
    }

    fun pause() {
        (playingAnimations + playingStateMachines).forEach { instance ->
            playingAnimations.remove(instance)
            playingStateMachines.remove(instance)
            listeners.toList().forEach { it.notifyPause(instance) }
        }
    }

    fun stopAnimations() {
        val stopped = animations + stateMachines
        animations.clear()
        stateMachines.clear()
        playingAnimations.clear()
        playingStateMachines.clear()
        stopped.forEach { instance -> listeners.toList().forEach { it.notifyStop(instance) } }
    }

    fun fireState(stateMachineName: String, inputName: String) {
        val input = stateMachineFor(stateMachineName).input(inputName)
        require(input.isTrigger) { "$inputName is not a trigger" }
        input.fireCount++
    }

    fun setNumberState(stateMachineName: String, inputName: String, value: Float) {
        val input = stateMachineFor(stateMachineName).input(inputName)
        require(input.isNumber) { "$inputName is not a number" }
        input.number = value
    }

    /** One frame: the playing animations move on (one played once stops at its end) and the playing state machines' events go to the event listeners. */
    fun advance(elapsed: Float) {
        playingAnimations.toList().forEach { animation ->
            if (!animation.advance(elapsed)) {
                playingAnimations.remove(animation)
                animations.remove(animation)
                listeners.toList().forEach { it.notifyStop(animation) }
            }
        }
        playingStateMachines.toList().forEach { machine ->
            machine.eventsReported.forEach { event -> eventListeners.toList().forEach { it.notifyEvent(event) } }
        }
        listeners.toList().forEach { it.notifyAdvance(elapsed) }
    }

    /** Lets go of the file: everything stops and nothing stays loaded. */
    fun release() {
        stopAnimations()
        file = null
        activeArtboard = null
    }

    fun registerListener(listener: Listener) {
        listeners += listener
    }

    fun unregisterListener(listener: Listener) {
        listeners -= listener
    }

    fun addEventListener(listener: RiveEventListener) {
        eventListeners += listener
    }

    fun removeEventListener(listener: RiveEventListener) {
        eventListeners -= listener
    }

    private fun stateMachineFor(name: String): StateMachineInstance =
        stateMachines.firstOrNull { it.name == name } ?: run {
            play(name, isStateMachine = true)
            stateMachines.first { it.name == name }
        }

    private fun start(instance: PlayableInstance) {
        val added = when (instance) {
            is StateMachineInstance -> playingStateMachines.add(instance)
            is LinearAnimationInstance -> playingAnimations.add(instance)
            else -> false
        }
        if (!added) return
        listeners.toList().forEach { it.notifyPlay(instance) }
        onStart?.invoke()
    }
}
