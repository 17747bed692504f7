package unnamed

/** Why a request failed, as the AI-oral events report it ("errorReason"). */
object ErrorMessages {
    /** The failure's message, or its class name when it has none. */
    fun reasonOf(error: Throwable): String = error.message?.takeIf { it.isNotEmpty() } ?: error.javaClass.simpleName
}
