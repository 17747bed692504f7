/*
 * Pairs a compute function from Class to V with a concurrent map that caches its results per
 * Class.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Lambda

internal class ClassCache<V>(compute: (Class<*>) -> V) {

    @JvmField
    val compute: Lambda<*> = compute as Lambda<*>

    @JvmField
    val cache = ConcurrentHashMap<Class<*>, V>()
}
