/*
 * Stores one Long per delegate instance, so each delegated property needs its own delegate.
 */
package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Holds one Long property's value; 0 until set. */
class LongPropertyDelegate : ReadWriteProperty<Any?, Long> {
    /**
     * Volatile lets a write show in other threads' reads.
     */
    @Volatile
    private var value = 0L

    override fun getValue(thisRef: Any?, property: KProperty<*>): Long = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        this.value = value
    }
}
