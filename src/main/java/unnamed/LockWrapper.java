/*
 * Adapts a ReentrantLock to Lockable. The owning thread may lock again but must unlock as many
 * times, and an unlock from a thread that does not hold the lock throws
 * IllegalMonitorStateException.
 */
package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.jetbrains.annotations.NotNull;

public class LockWrapper implements Lockable {

    @NotNull
    public final Lock reentrantLock;

    public LockWrapper(int i) {
        ReentrantLock reentrantLock = new ReentrantLock();
        this.reentrantLock = reentrantLock;
    }

    @Override // unnamed.Lockable
    public void lock() {
        this.reentrantLock.lock();
    }

    @Override // unnamed.Lockable
    public final void unlock() {
        this.reentrantLock.unlock();
    }
}
