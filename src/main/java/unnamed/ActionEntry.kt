/*
 * Mutable pair of a label and an action lambda, both null until set.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ActionEntry {
    @JvmField
    var label: String? = null

    @JvmField
    var action: Lambda<*>? = null
}
