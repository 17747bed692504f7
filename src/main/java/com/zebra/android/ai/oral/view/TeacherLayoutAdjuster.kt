/*
 * Rounds the corners of the teacher background image and the container above it, using a radius of
 * 16 pixels scaled by the web view's height relative to 492dp. It runs as a no-argument function.
 */
package com.zebra.android.ai.oral.view

import com.vallenix.android.zebraenglish.util.ui.setRoundCorners
import unnamed.AppContext

internal class TeacherLayoutAdjuster(
    private val moduleView: AiOralTeacherModuleView
) : () -> Unit {
    override fun invoke() {
        // With a density of 2.0 and a web view 984 px tall, the ratio is 1 and the radius is 16
        // px. A zero-height view gives a radius of 0.
        val pxPerDp = AppContext.getApplication().resources.displayMetrics.density
        // 16 scaled by the web view height relative to a 492dp layout height
        val radiusPx = (
            moduleView.webView.height.toFloat() /
                (492 * pxPerDp).toInt() *
                16
            ).toInt()
        setRoundCorners(radiusPx, moduleView.binding.teacherBackgroundIv)
        setRoundCorners(radiusPx, moduleView.binding.aboveTeacherContainer)
    }
}
