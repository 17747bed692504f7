/*
 * Holds one customer service lookup, resolved through the router service locator when the class
 * loads; the result may be null.
 */
package unnamed;

import com.zebra.service.customer.service.CustomerService;

import org.jetbrains.annotations.Nullable;

public final class CustomerServiceHolder {
    @Nullable
    public static final CustomerService customerService = RouterServiceLocator.getService(CustomerService.class);
}
