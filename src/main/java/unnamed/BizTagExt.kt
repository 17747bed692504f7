package unnamed

/** A business tag whose text is this string as it stands. */
fun String.asPlainText(): BizTag {
    val text = this
    return object : BizTag {
        override val tag: String = text
    }
}

/** This string as a business tag. */
val String.bizTag: BizTag
    get() = asPlainText()

/** This string as a business tag (the form some classes name their own tag in). */
val String.logged: BizTag
    get() = asPlainText()

/** Log lines of a BizLoggable whose text is built only when written. */
inline fun BizLoggable.logV(message: () -> String) = logger().verbose(message())

inline fun BizLoggable.logd(message: () -> String) = logger().debug(message())

inline fun BizLoggable.logi(message: () -> String) = logger().info(message())

inline fun BizLoggable.logw(message: () -> String) = logger().warn(message())

inline fun BizLoggable.loge(throwable: Throwable?, message: () -> String) = logger().error(throwable, message())

/** Business tags made from their text. */
object BizTagFactory {
    @JvmStatic
    fun create(tag: String): BizTag = tag.asPlainText()

    @JvmStatic
    fun asPlainText(tag: String): BizTag = object : BizTag {
        override val tag: String = tag
    }
}
