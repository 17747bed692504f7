/*
 * Records a request's outcome on its owner's succeeded flag: false together with the logged error,
 * or true after success is logged.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class StatusUpdateCallback extends ApiRequestCallback<Void> {
    public StatusUpdateCallback(StatusOwner statusOwner) {
        owner = statusOwner;
    }

    @Override
    public final void onFailed(@Nullable Throwable error) {
        // Set before logging, so the flag reads false even if logging throws.
        owner.succeeded = false;
        StatusOwner.getLogger().error(error, "onFailed ");
    }

    @Override
    public final void onSuccess(Void result) {
        StatusOwner.getLogger().info("onSuccess");
        owner.succeeded = true;
    }

    public final StatusOwner owner;
}
