/*
 * Concrete subclass that adds nothing to BaseHolder.
 */
package unnamed;

public class DefaultBaseHolder extends BaseHolder {}
