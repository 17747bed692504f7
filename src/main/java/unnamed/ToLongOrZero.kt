package unnamed

/** The value, or 0 where there is none. */
fun Long?.toLongOrZero(): Long = this ?: 0L
