package unnamed

import android.widget.TextView

/**
 * Sets the text's left and right padding to horizontal pixels; the top and bottom padding stay.
 */
fun TextView.updateTextPadding(horizontal: Int) {
    setPadding(horizontal, paddingTop, horizontal, paddingBottom)
}
