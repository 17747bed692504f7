package com.vallenix.zebra.live.module.stroke.widget.strokepad

import com.vallenix.zebra.live.module.stroke.widget.model.TextboxStrokeMemoUnit

/**
 * The pad that draws the page's text boxes; relatedStrokeIdVectorMap holds, by stroke id, the ids
 * of the strokes that act on it (erase, lasso).
 */
interface ITextboxStrokePadView {
    fun drawStrokes(textboxStrokeMemoUnits: List<TextboxStrokeMemoUnit>, relatedStrokeIdVectorMap: Map<Long, List<Long>>)
}
