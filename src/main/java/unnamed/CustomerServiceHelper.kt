package unnamed

/** The customer-service entry's helper that `CustomerService` hands out; its callers only fetch it. */
interface CustomerServiceHelper
