package com.vallenix.zebra.live.module.stroke.widget

import com.vallenix.zebra.live.data.stroke.IRealTimeStroke
import com.vallenix.zebra.live.data.stroke.IRealTimeStrokeHeader
import com.vallenix.zebra.live.data.stroke.IStroke
import com.vallenix.zebra.live.data.stroke.RealTimeStrokeAssembler
import com.vallenix.zebra.live.data.stroke.StrokeType
import com.vallenix.zebra.live.module.stroke.widget.model.HandwritingStrokeMemoUnit
import com.vallenix.zebra.live.module.stroke.widget.model.StrokeMemoUnit
import com.vallenix.zebra.live.module.stroke.widget.model.TextboxStrokeMemoUnit
import com.vallenix.zebra.live.module.stroke.widget.realtimestroke.HandwritingRealTimeStrokeAssembler
import com.vallenix.zebra.live.module.stroke.widget.realtimestroke.TextboxRealTimeStrokeAssembler
import com.vallenix.zebra.live.module.stroke.widget.realtimestroke.TextboxStrokeMemoUnitOwner
import com.vallenix.zebra.live.module.stroke.widget.strokepad.HandwritingStrokePadView
import com.vallenix.zebra.live.module.stroke.widget.strokepad.TextboxStrokePadView

/**
 * Keeps the shown page's strokes in the order they came and hands them to the two pads: pen lines
 * to the handwriting pad, text boxes to the text box pad. An erase or a lasso takes the strokes it
 * names off the page; an edited text box takes the place of the one it edits. A stroke being drawn
 * now goes to the pad of its type until the finished stroke arrives.
 */
class StrokePadManager(
    private val handwritingPad: HandwritingStrokePadView,
    private val textboxPad: TextboxStrokePadView
) : TextboxStrokeMemoUnitOwner {

    private var composerWidth = 0
    private var composerHeight = 0

    private val units = ArrayList<StrokeMemoUnit>()

    /** By stroke id, the ids of the erase and lasso strokes that took it off the page. */
    private val relatedStrokeIds = LinkedHashMap<Long, MutableList<Long>>()

    private val handwritingAssembler = HandwritingRealTimeStrokeAssembler(handwritingPad)
    private val textboxAssembler = TextboxRealTimeStrokeAssembler(textboxPad, this)
    private var realTimeAssembler: RealTimeStrokeAssembler? = null

    fun setComposerSize(width: Int, height: Int) {
        composerWidth = width
        composerHeight = height
        handwritingPad.setComposerSize(width, height)
        textboxPad.setComposerSize(width, height)
    }

    fun applyStroke(stroke: IStroke) {
        realTimeAssembler?.onRealTimeStrokeEnd()
        realTimeAssembler = null
        val unit = StrokeMemoUnit.createFromStroke(stroke, composerWidth, composerHeight)
        when (unit.strokeType) {
            StrokeType.ERASE_STROKE, StrokeType.LASSO ->
                stroke.relatedStrokeIds.forEach { relatedStrokeIds.getOrPut(it) { ArrayList() }.add(stroke.strokeId) }
            StrokeType.EDIT_TEXTBOX -> {
                units.remove(unit)
                units.add(unit)
            }
            else -> units.add(unit)
        }
        redraw()
    }

    fun clear() {
        realTimeAssembler?.onRealTimeStrokeEnd()
        realTimeAssembler = null
        units.clear()
        relatedStrokeIds.clear()
        redraw()
    }

    fun onRealTimeStrokeBegin(header: IRealTimeStrokeHeader) {
        val type = StrokeType.fromInt(header.strokeType)
        val assembler = if (type == StrokeType.TEXTBOX || type == StrokeType.EDIT_TEXTBOX) textboxAssembler else handwritingAssembler
        realTimeAssembler = assembler
        assembler.onRealTimeStrokeBegin(header)
    }

    fun onRealTimeStrokeProgress(stroke: IRealTimeStroke) {
        realTimeAssembler?.onRealTimeStrokeProgress(stroke)
    }

    override fun getVisibleTextboxStrokeMemoUnit(): List<TextboxStrokeMemoUnit> =
        units.filterIsInstance<TextboxStrokeMemoUnit>().filter { it.strokeId !in relatedStrokeIds }

    override fun getRelatedStrokeIdVectorMap(): Map<Long, List<Long>> = relatedStrokeIds

    private fun redraw() {
        handwritingPad.drawStrokes(
            units.filterIsInstance<HandwritingStrokeMemoUnit>().filter { it.pathComposer != null && it.strokeId !in relatedStrokeIds }
        )
        textboxPad.drawStrokes(getVisibleTextboxStrokeMemoUnit(), relatedStrokeIds)
    }
}
