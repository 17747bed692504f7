@file:JvmName("ResultCallbacks")

package unnamed

/** Answers a Kotlin result callback with success, for Java callers (which cannot build a Result). */
fun succeed(callback: (Result<Unit>) -> Unit) = callback(Result.success(Unit))
