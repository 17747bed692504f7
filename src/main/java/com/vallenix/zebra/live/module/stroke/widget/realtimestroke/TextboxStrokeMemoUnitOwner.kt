package com.vallenix.zebra.live.module.stroke.widget.realtimestroke

import com.vallenix.zebra.live.module.stroke.widget.model.TextboxStrokeMemoUnit

/**
 * Holds the page's text boxes that are shown, and by stroke id the ids of the strokes that act on
 * each (erase, lasso).
 */
interface TextboxStrokeMemoUnitOwner {
    fun getVisibleTextboxStrokeMemoUnit(): List<TextboxStrokeMemoUnit>

    fun getRelatedStrokeIdVectorMap(): Map<Long, List<Long>>
}
