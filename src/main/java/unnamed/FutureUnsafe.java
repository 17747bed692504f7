/*
 * Atomically replaces the field at raw offset j of a Guava AbstractFuture, but only while it still
 * holds obj.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

import sun.misc.Unsafe;

public final class FutureUnsafe {
    public static boolean compareAndSwapObject(Unsafe unsafe, AbstractFuture abstractFuture, long j, Object obj, Object newValue) {
        while (!unsafe.compareAndSwapObject(abstractFuture, j, obj, newValue)) {
            // A failed swap is retried while the field still holds obj; any other value means
            // another writer won, so false is returned.
            if (unsafe.getObject(abstractFuture, j) != obj) {
                return false;
            }
        }
        return true;
    }
}
