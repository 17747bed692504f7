package unnamed;

/**
 * A holder of settings that is set up once and then handed out (the network configuration, the
 * recognize service's audio settings).
 */
public interface ConfigInitializer {
}
