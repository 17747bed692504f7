// Stand-in for rive-android's state machine input (Rive's renderer is not rebuilt): its name and
// kind as the file declares them, and what the app set on it (a number, a boolean, the triggers
// fired).
package app.rive.runtime.kotlin.core

class SMIInput(val name: String, private val kind: Int) {
    var number = 0f
    var boolean = false
    var fireCount = 0

    val isNumber get() = kind == NUMBER
    val isTrigger get() = kind == TRIGGER
    val isBoolean get() = kind == BOOLEAN

    override fun toString() = "SMIInput($name)"

    companion object {
        const val NUMBER = 56
        const val TRIGGER = 58
        const val BOOLEAN = 59
    }
}
