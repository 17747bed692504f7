/*
 * Lifecycle contract for a request: begin, pause, clear, status queries and equivalence checks.
 */
package unnamed;

public interface Request2
{
    void clear();

    boolean isAnyResourceSet();

    boolean isCleared();

    boolean isComplete();

    boolean isEquivalentTo(Request2 other);

    boolean isRunning();

    void pause();

    void begin();
}
