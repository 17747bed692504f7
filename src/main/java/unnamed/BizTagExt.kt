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
