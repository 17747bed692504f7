/*
 * A static facade over the one Forest.INSTANCE: its five fields are that same object, tag, of and
 * getLogger return it, and plant and addTree add trees to it. The level methods pass their message
 * and args straight through to it. createChildLogger and createBizTree hand on to LogFactory, and
 * dispose is the closing step of a block that uses a resource.
 */
package unnamed;

import java.io.Closeable;

/**
 * The log facade of {@link TreeLogger} under the names that part of the code calls.
 */
public final class Logger {
    public static final Forest tree = Forest.INSTANCE;
    public static final Forest forest = Forest.INSTANCE;
    public static final Forest INSTANCE = Forest.INSTANCE;
    public static final Forest instance = Forest.INSTANCE;
    public static final Forest logger = Forest.INSTANCE;

    private Logger() {
    }

    /**
     * A chain of empty subclasses: LogTree and LogTag are TreeLogger.Delegate through Tree, and
     * add no members.
     */
    public static class Tree extends TreeLogger.Delegate {
    }

    public static class LogTree extends Tree {
    }

    public static class LogTag extends LogTree {
    }

    public static Forest tag(String tag) {
        return Forest.INSTANCE.tag(tag);
    }

    public static Forest getLogger() {
        return Forest.INSTANCE;
    }

    /** The shared tree, tagged with the owner's class name. */
    public static Forest of(Object owner) {
        // Example: an owner of class LoginActivity gives the tag "LoginActivity"; a null owner
        // throws NullPointerException.
        return Forest.INSTANCE.tag(owner.getClass().getSimpleName());
    }

    public static void plant(TreeLogger.LogTree tree) {
        Forest.INSTANCE.plant(tree);
    }

    public static void addTree(TreeLogger.LogTree tree) {
        Forest.INSTANCE.plant(tree);
    }

    public static LogFactory.PrefixedLogger createChildLogger(TreeLogger.LogTree tree, String childTag) {
        return LogFactory.createChildLogger(tree, childTag);
    }

    /** The shared tree tagged for a business area (see LogFactory.createBizTree). */
    public static TreeLogger.LogTree createBizTree(Object owner, BizTag bizTag, com.zebra.lib.log.tags.ContainerTag containerTag, int mask) {
        // LogFactory picks the default container when mask has the value-2 bit set. Otherwise
        // containerTag must be non-null, or the !! there throws.
        return LogFactory.createBizTree(LogFactory.instance, bizTag, containerTag, mask);
    }

    public static void log(String message, Object... args) {
        Forest.INSTANCE.log(message, args);
    }

    public static void d(String message, Object... args) {
        Forest.INSTANCE.d(message, args);
    }

    public static void debug(String message, Object... args) {
        Forest.INSTANCE.debug(message, args);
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

    public static void e(String message, Object... args) {
        Forest.INSTANCE.e(message, args);
    }

    public static void e(Throwable t) {
        Forest.INSTANCE.e(t);
    }

    public static void e(Throwable t, String message, Object... args) {
        Forest.INSTANCE.e(t, message, args);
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

    public static void logError(Throwable t, String message, Object... args) {
        Forest.INSTANCE.logError(t, message, args);
    }

    public static void logException(Throwable t, String message, Object... args) {
        Forest.INSTANCE.logException(t, message, args);
    }

    /** Closes the resource after a block; a failure to close is added to the block's own failure. */
    public static void dispose(Closeable closeable, Throwable cause) {
        // A null resource has nothing to close, whatever the cause.
        if (closeable == null) {
            return;
        }
        // With no earlier failure, an IOException from close is thrown wrapped in
        // RuntimeException, since this method declares no checked exception.
        if (cause == null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            return;
        }
        // With an earlier failure, any close failure is attached to cause as suppressed and
        // nothing is thrown here.
        try {
            closeable.close();
        } catch (Throwable closeException) {
            cause.addSuppressed(closeException);
        }
    }
}
