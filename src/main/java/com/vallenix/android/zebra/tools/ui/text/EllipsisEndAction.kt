/*
 * Shortens a measured TextView's text with a trailing ellipsis so that it fits the view's inner
 * height. The full text is laid out at the content width. The text is then cut at the end of the
 * line just before the last line whose top lies within the height. The ellipsized candidate is
 * laid out again, and if it needs more lines, one more character is dropped.
 */
package com.vallenix.android.zebra.tools.ui.text

import android.text.Layout
import android.text.StaticLayout
import android.widget.TextView

private class EllipsisEndAction(private val view: TextView) : () -> Unit {

    override fun invoke() {
        val text = view.text ?: ""
        val availableWidth = (view.measuredWidth - view.compoundPaddingLeft - view.compoundPaddingRight).coerceAtLeast(0)
        val availableHeight = view.measuredHeight - view.compoundPaddingTop - view.compoundPaddingBottom
        val layout = StaticLayout(text, view.paint, availableWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false)
        // 如果整个文本高度小于等于显示高度，此时不需要省略
        if (layout.height <= availableHeight) {
            return
        }

        // 从最后一行往前找到顶部位于可显示高度内的行
        var lastLine: Int = layout.lineCount - 1
        while (lastLine > 1) {
            if (layout.getLineTop(lastLine) <= availableHeight) {
                break
            }
            lastLine--
        }
        // 此时 lineEnd就是最后一个取整后被完整显示的前一个
        val lineEnd = layout.getLineEnd(lastLine - 1)
        view.text = if (StaticLayout(
                text.subSequence(0, lineEnd).toString() + '\u2026',
                view.paint,
                availableWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1.0f, 0.0f, false
            )
                .let { it.lineCount == lastLine }
        ) {
            text.subSequence(0, lineEnd).toString() + '\u2026'
        } else {
            // The ellipsis wrapped onto an extra line, so one more character is dropped before
            // appending it.
            text.subSequence(0, lineEnd - 1).toString() + '\u2026'
        }
    }
}
