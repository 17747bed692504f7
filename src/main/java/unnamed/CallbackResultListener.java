/*
 * A single-method callback that receives one CallbackResult per onResult call.
 */
package unnamed;

public interface CallbackResultListener {

    void onResult(CallbackResult result);
}
