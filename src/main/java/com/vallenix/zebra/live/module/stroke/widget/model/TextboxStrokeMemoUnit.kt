/*
 * Memo unit for a textbox or a live edit of one. The flag only chooses between the EDIT_TEXTBOX
 * and TEXTBOX types, and the textbox is handed once to a TextboxPathComposer at construction.
 */
package com.vallenix.zebra.live.module.stroke.widget.model

import com.vallenix.zebra.live.data.stroke.StrokeType
import com.vallenix.zebra.live.data.stroke.TextboxPathComposer
import com.vallenix.zebra.live.data.stroke.textbox.Textbox

class TextboxStrokeMemoUnit(
    override val strokeId: Long,
    textbox: Textbox,
    isEditTextbox: Boolean
) : StrokeMemoUnit() {
    override val strokeType: StrokeType = if (isEditTextbox) StrokeType.EDIT_TEXTBOX else StrokeType.TEXTBOX
    override val pathComposer: TextboxPathComposer = TextboxPathComposer(textbox)
}
