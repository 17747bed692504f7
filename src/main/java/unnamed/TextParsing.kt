package unnamed

object TextParsing {
    /** The whole number the text holds (spaces around it aside), or null when it holds none. */
    @JvmStatic
    fun parseOrNull(text: String?): Int? = text?.trim()?.toIntOrNull()
}
