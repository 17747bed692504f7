package unnamed

object BooleanFormat {
    /** "true" or "false", as a log or perf event carries a flag. */
    @JvmStatic
    fun toText(value: Boolean): String = value.toString()
}
