package unnamed;

/**
 * The log facade of {@link Logger3} under the names that part of the code calls.
 */
public final class Logger5 {
    public static final Forest tree = Forest.INSTANCE;
    public static final Forest instance = Forest.INSTANCE;
    public static final Forest logTree = Forest.INSTANCE;
    public static final Forest ROOT = Forest.INSTANCE;
    public static final Forest rootTree = Forest.INSTANCE;
    public static final Forest root = Forest.INSTANCE;
    public static final Forest defaultTree = Forest.INSTANCE;
    public static final Forest debugTree = Forest.INSTANCE;
    public static final Forest DebugTree = Forest.INSTANCE;
    public static final Forest logger = Forest.INSTANCE;
    public static final Forest logTag = Forest.INSTANCE;
    public static final Forest LogTag = Forest.INSTANCE;
    public static final Forest INSTANCE = Forest.INSTANCE;
    public static final Forest DEFAULT = Forest.INSTANCE;
    public static final Forest DEBUG_TREE = Forest.INSTANCE;

    private Logger5() {
    }

    public static class Channel extends Logger3.Delegate {
    }

    public static class Dispatcher extends Channel {
    }

    public static class LogTag extends Dispatcher {
    }

    public static class Tree extends LogTag {
    }

    public static class LogTree extends Tree {
    }

    public static class Logger extends LogTree {
    }

    public static Forest tag(String tag) {
        return Forest.INSTANCE.tag(tag);
    }

    public static Forest getSimpleTag(String tag) {
        return Forest.INSTANCE.tag(tag);
    }

    public static Forest tree(String tag) {
        return Forest.INSTANCE.tag(tag);
    }

    public static void log(String message, Object... args) {
        Forest.INSTANCE.log(message, args);
    }

    public static void d(String message, Object... args) {
        Forest.INSTANCE.d(message, args);
    }

    public static void i(String message, Object... args) {
        Forest.INSTANCE.i(message, args);
    }

    public static void info(String message, Object... args) {
        Forest.INSTANCE.info(message, args);
    }

    public static void w(String message, Object... args) {
        Forest.INSTANCE.w(message, args);
    }

    public static void warn(String message, Object... args) {
        Forest.INSTANCE.warn(message, args);
    }

    public static void e(Throwable t) {
        Forest.INSTANCE.e(t);
    }

    public static void error(String message, Object... args) {
        Forest.INSTANCE.error(message, args);
    }

    public static void error(Throwable t) {
        Forest.INSTANCE.error(t);
    }

    public static void error(Throwable t, String message, Object... args) {
        Forest.INSTANCE.error(t, message, args);
    }

    public static void logError(Throwable t) {
        Forest.INSTANCE.logError(t);
    }
}
