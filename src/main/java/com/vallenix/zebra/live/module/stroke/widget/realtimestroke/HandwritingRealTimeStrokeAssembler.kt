/*
 * Passes each real-time stroke callback unchanged to the handwriting stroke pad view: begin with
 * its header, progress with the partial stroke, and end with no arguments. The view receives them
 * in the same order the caller delivers them.
 */
package com.vallenix.zebra.live.module.stroke.widget.realtimestroke

import com.vallenix.zebra.live.data.stroke.IRealTimeStroke
import com.vallenix.zebra.live.data.stroke.IRealTimeStrokeHeader
import com.vallenix.zebra.live.data.stroke.RealTimeStrokeAssembler
import com.vallenix.zebra.live.module.stroke.widget.strokepad.IHandwritingStrokePadView

class HandwritingRealTimeStrokeAssembler(
    private val handwritingStrokePadView: IHandwritingStrokePadView
) : RealTimeStrokeAssembler {

    override fun onRealTimeStrokeBegin(header: IRealTimeStrokeHeader) {
        handwritingStrokePadView.onRealTimeStrokeBegin(header)
    }

    override fun onRealTimeStrokeProgress(rtStroke: IRealTimeStroke) {
        handwritingStrokePadView.onRealTimeStrokeProgress(rtStroke)
    }

    override fun onRealTimeStrokeEnd() {
        handwritingStrokePadView.onRealTimeStrokeEnd()
    }
}
