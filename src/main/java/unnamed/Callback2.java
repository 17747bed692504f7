package unnamed;

/**
 * Single-method callback that receives one CallbackResult.
 */
public interface Callback2 {

    void onResult(CallbackResult result);
}
