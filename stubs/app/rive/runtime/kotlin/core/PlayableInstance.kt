// Stand-in for rive-android's PlayableInstance (Rive's renderer is not rebuilt): an animation or
// state machine that plays.
package app.rive.runtime.kotlin.core

interface PlayableInstance {
    val name: String
}
