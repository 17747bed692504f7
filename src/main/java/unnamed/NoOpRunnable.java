/*
 * Runnable whose run does nothing.
 */
package unnamed;

public final class NoOpRunnable implements Runnable {
    @Override // java.lang.Runnable
    public void run() {
    }
}
