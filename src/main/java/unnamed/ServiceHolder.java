/*
 * Holds one shared ZebraService in a volatile static field, so a write on one thread is seen by
 * reads on others.
 */
package unnamed;

public final class ServiceHolder {
    public static volatile ZebraService service;
}
