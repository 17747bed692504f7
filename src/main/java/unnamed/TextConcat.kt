/*
 * Joins the string forms of the parts with no separator; a null part becomes "null".
 */
package unnamed

object TextConcat {
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}
