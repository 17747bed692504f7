// Stand-in for rive-android's StateMachineInstance (Rive's renderer is not rebuilt): the state
// machine's name and inputs as the file declares them. It runs no states: an event of the artboard
// that the animation would report is handed in by reportEvent (as a test does) and reaches the
// view's event listeners on the next frame.
package app.rive.runtime.kotlin.core

class StateMachineInstance(override val name: String, val inputs: List<SMIInput>, private val eventNames: List<String>) :
    PlayableInstance {
    private val reported = ArrayDeque<RiveEvent>()

    fun input(name: String): SMIInput =
        inputs.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No StateMachineInput found with name $name.")

    fun reportEvent(name: String) {
        require(name in eventNames) { "No event named $name in the artboard" }
        synchronized(reported) { reported.addLast(RiveEvent(name)) }
    }

    /** The events reported since the last call. */
    val eventsReported: List<RiveEvent>
        get() = synchronized(reported) { reported.toList().also { reported.clear() } }
}
