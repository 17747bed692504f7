package unnamed;

import com.zebra.lib.log.tags.ContainerTag;

import kotlin.Pair;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds log trees tagged by business area and child loggers that prefix every message.
 */
public final class LogFactory {
    public static final LogFactory instance = new LogFactory();
    public static final LogFactory INSTANCE = instance;

    /**
     * Every message is sent as "[childTag]:" plus the text, e.g. childTag "Net" and "start" give
     * "[Net]:start".
     */
    public static final class PrefixedLogger {

        @NotNull
        public final Logger5.LogTree tree;

        @NotNull
        public final String prefix;

        public PrefixedLogger(@NotNull Logger5.LogTree tree, @NotNull String childTag) {
            Intrinsics.checkNotNullParameter(childTag, "childTag");
            Intrinsics.checkNotNullParameter(tree, "tree");
            this.tree = tree;
            this.prefix = "[" + childTag + "]:";
        }

        public final void fatal(@Nullable String str) {
            String sb = this.prefix + str;
            this.tree.fatal(sb, new Object[0]);
        }

        public final void info(@Nullable String str) {
            String sb = this.prefix + str;
            this.tree.info(sb, new Object[0]);
        }

        public final void debug(@Nullable String str) {
            String sb = this.prefix + str;
            this.tree.debug(sb, new Object[0]);
        }

        public final void verbose(@Nullable String str) {
            String sb = this.prefix + str;
            this.tree.verbose(sb, new Object[0]);
        }

        public final void logException(@NotNull String message, @Nullable Exception exc) {
            String sb = this.prefix + message;
            this.tree.logException(exc, sb, new Object[0]);
        }

        public final void logError(@Nullable String str, @Nullable Throwable th) {
            String sb = this.prefix + str;
            this.tree.logError(th, sb, new Object[0]);
        }

        /**
         * Logs only the prefix as the message text.
         */
        public final void logThrowable(@Nullable Throwable th) {
            this.tree.logError(th, this.prefix, new Object[0]);
        }
    }

    @NotNull
    public static PrefixedLogger createChildLogger(@NotNull Logger5.LogTree tree, @NotNull String childTag) {
        Intrinsics.checkNotNullParameter(childTag, "childTag");
        return new PrefixedLogger(tree, childTag);
    }

    /**
     * The tag becomes "bizTag-containerTag-null", because a null String concatenates as "null". It
     * is set on the shared Logger5.instance, so it affects every other holder of that tree.
     */
    public static Logger5.LogTree createBizTree$default(LogFactory logFactory, BizTag2 bizTag2, ContainerTag containerTag, int i) {
        // bit 2 of the mask selects the default container tag
        if ((i & 2) != 0) {
            containerTag = ContainerTag.NativeContainer;
        }
        logFactory.getClass();
        Intrinsics.checkNotNullParameter(bizTag2, "bizTag");
        Intrinsics.checkNotNullParameter(containerTag, "containerTag");
        Logger5.LogTree logTree = Logger5.instance;
        logTree.setTag(bizTag2.getTag() + "-" + containerTag.getTag() + "-" + (String) null);
        return logTree;
    }

    /** The shared log tree tagged for the business area and container (mask as in createBizTree$default). */
    @NotNull
    public static Logger5.Logger createLogger(@NotNull LogFactory logFactory, @NotNull BizTag2 bizTag2, @Nullable ContainerTag containerTag, int i) {
        return (Logger5.Logger) createBizTree$default(logFactory, bizTag2, containerTag, i);
    }

    @NotNull
    public static Logger5.Logger createLogger(@NotNull BizTag2 bizTag2) {
        return createLogger(instance, bizTag2, null, 2);
    }

    @NotNull
    public static Logger5.LogTree createBizTree(@NotNull LogFactory logFactory, @NotNull BizTag2 bizTag2, @Nullable ContainerTag containerTag, int i) {
        return createBizTree$default(logFactory, bizTag2, containerTag, i);
    }

    @NotNull
    public static Logger5.LogTree createBizTree(@NotNull BizTag2 bizTag2, @NotNull ContainerTag containerTag) {
        return createBizTree$default(instance, bizTag2, containerTag, 0);
    }

    @NotNull
    public static Logger5.LogTree createBizTree(@NotNull BizTag2 bizTag2) {
        return createBizTree$default(instance, bizTag2, null, 2);
    }

    @NotNull
    public static Logger5.LogTree getLogger(@NotNull BizTag2 bizTag2, @NotNull ContainerTag containerTag) {
        return createBizTree(bizTag2, containerTag);
    }

    @NotNull
    public static Logger5.LogTree getLogger(@NotNull BizTag2 bizTag2) {
        return createBizTree(bizTag2);
    }

    @NotNull
    public final Logger5.LogTree forBizTag(@NotNull BizTag2 bizTag2) {
        Intrinsics.checkNotNullParameter(bizTag2, "bizTag");
        // Mask 6 has bit 2 set, so the null container is always replaced by NativeContainer.
        return createBizTree$default(this, bizTag2, null, 6);
    }

    /**
     * Example: "load" with ("id", 3) and ("ok", true) gives "[load]-[id:3 ok:true]". With no
     * params the last character is '[', nothing is dropped, and the result is "[load]-[]".
     */
    @NotNull
    public static String formatNodeLine(@NotNull String nodeName, @NotNull Pair<String, ? extends Object>... params) {
        Intrinsics.checkNotNullParameter(nodeName, "nodeName");
        Intrinsics.checkNotNullParameter(params, "params");
        StringBuilder s = new StringBuilder();
        s.append("[");
        s.append(nodeName);
        s.append("]-[");
        for (Pair<String, ? extends Object> pair : params) {
            String str = pair.component1();
            Object value = pair.component2();
            s.append(str);
            s.append(":");
            s.append(value);
            s.append(" ");
        }
        // drop the trailing separator
        if (s.charAt(StringsKt.getLastIndex(s)) == ' ') {
            s.deleteCharAt(StringsKt.getLastIndex(s));
        }
        s.append("]");
        return s.toString();
    }
}
