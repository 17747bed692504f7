/*
 * Runs the given job on its own thread once start() is called.
 */
package unnamed

class LambdaThread(val job: () -> Unit) : Thread() {
    override fun run() {
        job()
    }
}
