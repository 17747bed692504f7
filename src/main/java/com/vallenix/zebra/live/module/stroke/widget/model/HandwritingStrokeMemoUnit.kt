/*
 * Wraps one handwriting stroke as a memo unit whose id and type are read from that stroke. What is
 * prepared in init depends on the type: pen strokes get a variable-width path composer sized to
 * the given width and height, erase and lasso strokes keep the ids of the strokes they relate to,
 * and every other type keeps neither.
 */
package com.vallenix.zebra.live.module.stroke.widget.model

import com.vallenix.zebra.live.data.stroke.IStroke
import com.vallenix.zebra.live.data.stroke.InnerPathComposerManager
import com.vallenix.zebra.live.data.stroke.SmoothPathComposer
import com.vallenix.zebra.live.data.stroke.StaticVarWidthPathComposer
import com.vallenix.zebra.live.data.stroke.StrokeType

/**
 * 仅对 PEN 笔迹预先计算 Path；擦除和套索笔迹保留其关联的笔迹 id
 */
class HandwritingStrokeMemoUnit(
    val stroke: IStroke,
    width: Int,
    height: Int
) : StrokeMemoUnit() {

    /**
     * Read through to the wrapped stroke on each access, so the id-based equality in
     * StrokeMemoUnit follows the stroke's own id.
     */
    override val strokeId: Long
        get() = stroke.strokeId
    override val strokeType: StrokeType
        get() = stroke.strokeType

    override val pathComposer: SmoothPathComposer?

    val relatedStrokeIds: List<Long>?

    init {
        when (strokeType) {
            StrokeType.PEN -> {
                pathComposer = StaticVarWidthPathComposer(
                    stroke,
                    InnerPathComposerManager.create(0, width, height)
                )
                relatedStrokeIds = null
            }
            StrokeType.ERASE_STROKE, StrokeType.LASSO -> {
                pathComposer = null
                relatedStrokeIds = stroke.relatedStrokeIds
            }
            else -> {
                // Types other than pen, erase and lasso carry no path and no related ids.
                pathComposer = null
                relatedStrokeIds = null
            }
        }
    }
}
