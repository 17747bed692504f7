package com.vallenix.zebra.live.module.stroke.widget.strokepad

import com.vallenix.zebra.live.data.stroke.IRealTimeStroke
import com.vallenix.zebra.live.data.stroke.IRealTimeStrokeHeader

/**
 * The pad that draws handwriting as the teacher writes it.
 */
interface IHandwritingStrokePadView {
    fun onRealTimeStrokeBegin(header: IRealTimeStrokeHeader)

    fun onRealTimeStrokeProgress(rtStroke: IRealTimeStroke)

    fun onRealTimeStrokeEnd()
}
