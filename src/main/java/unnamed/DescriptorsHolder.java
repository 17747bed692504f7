/*
 * At class initialization, fetches the config store into descriptor and then calls
 * LoggerManager.register.
 */
package unnamed;

public final class DescriptorsHolder extends DescriptorHolderBase {

    public static final ConfigStore descriptor;

    static {
        LoggerManager.getInstance();
        descriptor = LoggerManager.getConfigStore();
        LoggerManager.getInstance();
        LoggerManager.register();
    }
}
