package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * A value that tells its observers each time it is set. An observer gets the current value at
 * once when it subscribes.
 */
class StateObservable<T>(initial: T) {
    private val observers = CopyOnWriteArrayList<(T) -> Unit>()

    @Volatile
    var value: T = initial
        set(value) {
            field = value
            observers.forEach { it(value) }
        }

    fun post(value: T) {
        this.value = value
    }

    fun observe(observer: (T) -> Unit) {
        observers += observer
        observer(value)
    }
}
