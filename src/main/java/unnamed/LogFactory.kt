package unnamed

import com.zebra.lib.log.tags.ContainerTag

/**
 * Builds log trees tagged by business area and child loggers that prefix every message.
 */
object LogFactory {
    @JvmField
    val instance: LogFactory = this

    /**
     * Every message is sent as "[childTag]:" plus the text, e.g. childTag "Net" and "start" give
     * "[Net]:start".
     */
    class PrefixedLogger(@JvmField val tree: TreeLogger.LogTree, childTag: String) {
        @JvmField
        val prefix: String = "[$childTag]:"

        fun fatal(str: String?) {
            tree.fatal(prefix + str)
        }

        fun info(str: String?) {
            tree.info(prefix + str)
        }

        fun debug(str: String?) {
            tree.debug(prefix + str)
        }

        fun verbose(str: String?) {
            tree.verbose(prefix + str)
        }

        fun logException(message: String, exc: Exception?) {
            tree.logException(exc, prefix + message)
        }

        fun logError(str: String?, th: Throwable?) {
            tree.logError(th, prefix + str)
        }

        /**
         * Logs only the prefix as the message text.
         */
        fun logThrowable(th: Throwable?) {
            tree.logError(th, prefix)
        }
    }

    @JvmStatic
    fun createChildLogger(tree: TreeLogger.LogTree, childTag: String): PrefixedLogger = PrefixedLogger(tree, childTag)

    /**
     * The tag becomes "bizTag-containerTag-null", because a null String concatenates as "null". It
     * is set on the shared TreeLogger.tree, so it affects every other holder of that tree.
     */
    @JvmStatic
    @JvmOverloads
    fun createBizTree(bizTag: LogTag, containerTag: ContainerTag = ContainerTag.NativeContainer): TreeLogger.LogTree {
        val logTree: TreeLogger.LogTree = TreeLogger.tree
        logTree.setTag(bizTag.tag + "-" + containerTag.tag + "-" + (null as String?))
        return logTree
    }

    /**
     * The form Java callers use for the defaulted container: bit 2 of the mask selects the default
     * container tag.
     */
    @JvmStatic
    fun createBizTree(factory: LogFactory, bizTag: LogTag, containerTag: ContainerTag?, mask: Int): TreeLogger.LogTree =
        factory.createBizTree(bizTag, if (mask and 2 != 0) ContainerTag.NativeContainer else containerTag!!)

    fun forBizTag(bizTag: LogTag): TreeLogger.LogTree = createBizTree(bizTag)

    /** The log tree of a business area, as createBizTree. */
    @JvmStatic
    fun logger(bizTag: LogTag): TreeLogger.LogTree = createBizTree(bizTag)

    /** The shared log tree, tagged with [bizTag] for the next line. */
    @JvmStatic
    fun create(bizTag: LogTag): Forest = Forest.INSTANCE.tag(bizTag)

    /** The log tree of a business area, as createBizTree. */
    @JvmStatic
    @JvmOverloads
    fun getLogger(bizTag: LogTag, containerTag: ContainerTag = ContainerTag.NativeContainer): TreeLogger.LogTree =
        createBizTree(bizTag, containerTag)

    /**
     * Example: "load" with ("id", 3) and ("ok", true) gives "[load]-[id:3 ok:true]". With no
     * params the last character is '[', nothing is dropped, and the result is "[load]-[]".
     */
    @JvmStatic
    fun formatNodeLine(nodeName: String, vararg params: Pair<String, Any?>): String {
        val s = StringBuilder()
        s.append("[")
        s.append(nodeName)
        s.append("]-[")
        for ((key, value) in params) {
            s.append(key)
            s.append(":")
            s.append(value)
            s.append(" ")
        }
        // drop the trailing separator
        if (s[s.lastIndex] == ' ') {
            s.deleteCharAt(s.lastIndex)
        }
        s.append("]")
        return s.toString()
    }
}
