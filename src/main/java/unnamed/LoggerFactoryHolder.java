/*
 * Caches the factory from LoggerManager in a static field when the class is first loaded.
 */
package unnamed;

public final class LoggerFactoryHolder extends JsonParser {
    public static final ConfigStore loggerFactory;

    static {
        LoggerManager.getInstance().getClass();
        loggerFactory = LoggerManager.getFactory();
    }
}
