package unnamed

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A tappable agreement link in a login page's text: the tap opens the page onClick names. */
class ProtocolSpan(private val onClick: (Context) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClick(widget.context)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }
}

/** Appends text carrying span. */
fun SpannableStringBuilder.appendSpan(text: CharSequence, span: Any): SpannableStringBuilder =
    append(text, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
