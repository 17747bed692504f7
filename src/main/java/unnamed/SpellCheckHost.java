/*
 * Holds the SpellCheckHandler that calls are forwarded to; null until set.
 */
package unnamed;

public final class SpellCheckHost {
    public SpellCheckHandler handler;

}
