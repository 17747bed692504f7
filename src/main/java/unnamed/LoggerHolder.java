package unnamed;

/**
 * Holds one logger, created from Loggers.factory when the class is initialized.
 */
public final class LoggerHolder {
    public static final Loggers.Logger logger = Loggers.factory.newLogger();
}
