/*
 * A DeliveryMode that carries only a subscription id string, set once in the constructor and never
 * changed.
 */
package unnamed;

import com.airbnb.mvrx.DeliveryMode;

import org.jetbrains.annotations.NotNull;

public final class SubscriptionDeliveryMode extends DeliveryMode {
    @NotNull
    public final String subscriptionId;
    
    public SubscriptionDeliveryMode(@NotNull String subscriptionId) {
        super();
        this.subscriptionId = subscriptionId;
    }
}
