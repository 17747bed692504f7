/*
 * True only when text is non-null and holds a non-whitespace character.
 */
package unnamed

object StringCheck {
    @JvmStatic
    fun isNotBlank(text: CharSequence?): Boolean = !text.isNullOrBlank()
}
