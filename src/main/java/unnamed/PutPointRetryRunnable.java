/*
 * Holds one coin put that failed so it can be tried again later. run asks the manager to build the
 * put call again with the same point and amount and the retry count raised by one.
 */
package unnamed;

import com.vallenix.android.zebraenglish.data.AddedPoint;

/** Sends the coins to the server once more after a failed try. */
public final class PutPointRetryRunnable implements Runnable {
    public final CoinsPointManager manager;
    public final AddedPoint addedPoint;
    public final int amount;
    public final int retryCount;

    public PutPointRetryRunnable(CoinsPointManager manager, AddedPoint addedPoint, int amount, int retryCount) {
        this.manager = manager;
        this.addedPoint = addedPoint;
        this.amount = amount;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        // For example, a runnable made with retryCount 0 builds the call with 1.
        manager.buildPutPointCall(addedPoint, amount, retryCount + 1);
    }
}
