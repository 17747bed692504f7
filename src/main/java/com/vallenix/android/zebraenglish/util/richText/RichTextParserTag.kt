/*
 * Log tag enum whose single entry carries the text RichTextParser.
 */
package com.vallenix.android.zebraenglish.util.richText

import unnamed.LogTag

enum class RichTextParserTag(override val tag: String) : LogTag {

    RichTextParser("RichTextParser");
}
