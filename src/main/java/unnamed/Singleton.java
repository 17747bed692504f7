/*
 * Lazily creates one shared Singleton on first request, using double-checked locking.
 */
package unnamed;

public final class Singleton {
    public static Singleton instance = null;


    public static Singleton getInstance() {
        if(instance == null) {
            synchronized (Singleton.class) {
                // Re-checked under the lock so that two threads passing the outer check cannot
                // both create an instance.
                if(instance == null) {
                    instance = new Singleton();
                }
            }
        }
        return instance;
    }
}
