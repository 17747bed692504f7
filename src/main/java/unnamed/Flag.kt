package unnamed

/** A boolean as the "1" / "0" that tracking events carry. */
fun Boolean.flag(): String = if (this) "1" else "0"
