// Stand-in for rive-android's Artboard (Rive's renderer is not rebuilt): the artboard's name, size,
// animations, state machines and events as the file declares them; each animation or state machine
// asked for is a new instance. It draws nothing.
package app.rive.runtime.kotlin.core

import android.graphics.RectF

class Artboard(val name: String, val width: Float, val height: Float) {
    internal class AnimationSpec(val name: String, val fps: Int, val frames: Int, val loop: Int)
    internal class StateMachineSpec(val name: String) {
        val inputs = mutableListOf<Pair<String, Int>>()
    }

    internal val animationSpecs = mutableListOf<AnimationSpec>()
    internal val stateMachineSpecs = mutableListOf<StateMachineSpec>()
    internal val eventNames = mutableListOf<String>()

    val bounds: RectF get() = RectF(0f, 0f, width, height)

    val animationNames: List<String> get() = animationSpecs.map { it.name }
    val stateMachineNames: List<String> get() = stateMachineSpecs.map { it.name }

    fun animation(name: String): LinearAnimationInstance {
        val spec = animationSpecs.firstOrNull { it.name == name } ?: throw IllegalArgumentException("Animation $name not found in ${this.name}")
        // Loop value 0 plays once, 1 loops, 2 ping-pongs (which plays on like a loop here).
        return LinearAnimationInstance(spec.name, spec.frames.toFloat() / spec.fps.coerceAtLeast(1), spec.loop == 0)
    }

    fun stateMachine(name: String): StateMachineInstance {
        val spec = stateMachineSpecs.firstOrNull { it.name == name } ?: throw IllegalArgumentException("StateMachine $name not found in ${this.name}")
        return StateMachineInstance(spec.name, spec.inputs.map { (input, kind) -> SMIInput(input, kind) }, eventNames.toList())
    }
}
