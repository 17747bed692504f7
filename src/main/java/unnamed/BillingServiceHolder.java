/*
 * Looks up the billing service once, when the class loads, and keeps it in a nullable static field
 * that callers must check.
 */
package unnamed;

import com.zebra.android.zebraBilling.api.service.ZebraBillingService;

import org.jetbrains.annotations.Nullable;

public final class BillingServiceHolder {

    @Nullable
    public static final ZebraBillingService billingService = RouterServiceLocator.getService(ZebraBillingService.class);
}
