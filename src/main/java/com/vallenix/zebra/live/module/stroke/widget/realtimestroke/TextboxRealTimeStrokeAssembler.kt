/*
 * Turns live textbox edit progress into redraws of the textbox pad. Each progress event builds an
 * edit memo unit from the stroke's edit textbox and merges it into the owner's visible textbox
 * units. It then hands the merged list, together with the owner's related-id map, to the view.
 * Begin and end do nothing, so only progress events redraw.
 */
package com.vallenix.zebra.live.module.stroke.widget.realtimestroke

import com.vallenix.zebra.live.data.stroke.IRealTimeStroke
import com.vallenix.zebra.live.data.stroke.IRealTimeStrokeHeader
import com.vallenix.zebra.live.data.stroke.RealTimeStrokeAssembler
import com.vallenix.zebra.live.frog.ICLogger
import com.vallenix.zebra.live.frog.LiveClogFactory
import com.vallenix.zebra.live.module.stroke.widget.model.StrokeMemoUnit
import com.vallenix.zebra.live.module.stroke.widget.model.TextboxStrokeMemoUnit
import com.vallenix.zebra.live.module.stroke.widget.strokepad.ITextboxStrokePadView

class TextboxRealTimeStrokeAssembler(
    private val textboxStrokePadView: ITextboxStrokePadView,
    private val textboxStrokeMemoUnitOwner: TextboxStrokeMemoUnitOwner
) : RealTimeStrokeAssembler {

    private val logger: ICLogger = LiveClogFactory.createBaseLog("TextboxRealTimeStrokeAssembler")

    override fun onRealTimeStrokeBegin(header: IRealTimeStrokeHeader) = Unit

    override fun onRealTimeStrokeProgress(rtStroke: IRealTimeStroke) {
        val editTextbox = rtStroke.editTextbox
        // Progress that carries no edit textbox is logged and skipped, and the view is left
        // unchanged.
        if (editTextbox == null) {
            logger.w("realTimeTextboxWithoutEditTextboxes")
            return
        }
        val textboxStrokeMemoUnits = mergeEditTextboxes(listOf(
            StrokeMemoUnit.createFromEditTextBox(editTextbox.editStrokeId, editTextbox)
        ))
        textboxStrokePadView.drawStrokes(
            textboxStrokeMemoUnits,
            textboxStrokeMemoUnitOwner.getRelatedStrokeIdVectorMap()
        )
    }

    override fun onRealTimeStrokeEnd() = Unit

    /**
     * Merging relies on id equality from StrokeMemoUnit. An edit unit whose id matches a visible
     * unit replaces it and moves to the end; otherwise it is appended. For example, visible ids
     * [3, 5, 7] plus edit 5 give [3, 7, 5]. The owner's list is copied first, so the owner's list
     * itself is not modified.
     */
    private fun mergeEditTextboxes(
        editTextboxStrokeMemoUnits: List<TextboxStrokeMemoUnit>
    ): List<TextboxStrokeMemoUnit> {
        val textboxStrokeMemoUnits = textboxStrokeMemoUnitOwner.getVisibleTextboxStrokeMemoUnit()
            .toMutableList()
        editTextboxStrokeMemoUnits.forEach { editTextboxStrokeMemoUnit ->
            val indexOf = textboxStrokeMemoUnits.indexOf(editTextboxStrokeMemoUnit)
            if (indexOf == -1) {
                textboxStrokeMemoUnits.add(editTextboxStrokeMemoUnit)
            } else {
                textboxStrokeMemoUnits.removeAt(indexOf)
                textboxStrokeMemoUnits.add(editTextboxStrokeMemoUnit)
            }
        }
        return textboxStrokeMemoUnits
    }
}
