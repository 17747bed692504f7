/*
 * Turns a suspending sequence-builder block into a Sequence; each iterator() call runs the block
 * anew and lazily.
 */
package unnamed

import kotlin.sequences.SequenceScope

internal class IterableAdapter(private val block: suspend SequenceScope<Any>.() -> Unit): Sequence<Any> {
    override fun iterator(): Iterator<Any> = kotlin.sequences.iterator(block)
}
