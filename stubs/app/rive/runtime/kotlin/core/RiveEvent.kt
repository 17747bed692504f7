// Stand-in for rive-android's RiveEvent (Rive's renderer is not rebuilt): an event a state machine
// reported, by its name.
package app.rive.runtime.kotlin.core

class RiveEvent(val name: String, val delay: Float = 0f) {
    override fun toString() = "RiveEvent($name)"
}
