package unnamed

/** Ends a string being built with a value and a suffix. */
object BooleanToStringHelper {
    @JvmStatic
    fun appendAndBuild(value: Any?, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Boolean, close: Char): String =
        builder.append(value).append(close).toString()

    @JvmStatic
    fun toStringWithBoolean(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
