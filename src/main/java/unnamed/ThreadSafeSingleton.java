/*
 * Lazily created single instance with no state of its own, reached only through getInstance.
 */
package unnamed;

public final class ThreadSafeSingleton
{
    public static ThreadSafeSingleton instance;
    
    /**
     * Creates the instance on first call. The second null check inside the lock stops two racing
     * threads from each constructing one.
     */
    public static ThreadSafeSingleton getInstance() {
        if (ThreadSafeSingleton.instance == null) {
            synchronized (ThreadSafeSingleton.class) {
                if (ThreadSafeSingleton.instance == null) {
                    ThreadSafeSingleton.instance = new ThreadSafeSingleton();
                }
            }
        }
        return ThreadSafeSingleton.instance;
    }
}
