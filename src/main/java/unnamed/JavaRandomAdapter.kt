/*
 * Adapts a java.util.Random to Kotlin's Random API by forwarding each call to the impl that
 * subclasses provide.
 */
package unnamed

import kotlin.random.Random

internal abstract class JavaRandomAdapter : Random() {

    abstract val impl: java.util.Random

    override fun nextInt(): Int = impl.nextInt()

    /**
     * This keeps java.util.Random's contract, so until must be positive or impl throws.
     */
    override fun nextInt(until: Int): Int = impl.nextInt(until)

    // upper bitCount bits of impl.nextInt(), 0 when bitCount is 0
    override fun nextBits(bitCount: Int): Int = impl.nextInt().ushr(32 - bitCount) and (-bitCount shr 31)

    override fun nextBoolean(): Boolean = impl.nextBoolean()

    /**
     * Fills the given array in place and returns that same array.
     */
    override fun nextBytes(array: ByteArray): ByteArray = array.also { impl.nextBytes(it) }

    override fun nextDouble(): Double = impl.nextDouble()

    override fun nextFloat(): Float = impl.nextFloat()

    override fun nextLong(): Long = impl.nextLong()

}
