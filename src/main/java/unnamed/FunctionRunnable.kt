/*
 * Runs the wrapped function when executed. Both kind values lead to the same single invocation.
 */
package unnamed

class FunctionRunnable(
    val function: Function0<*>,
    val kind: Int
) : Runnable {

    override fun run() {
        when (this.kind) {
            0 -> {
                this.function.invoke()
            }

            else -> {
                this.function.invoke()
            }
        }
    }
}
