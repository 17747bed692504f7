/*
 * Progress bar that overlays a question-point bitmap for each video node. onDraw draws the base
 * bar, then maps each node's time offset to an x position by its share of max across the width.
 * Last-frame nodes, and nodes past the right margin, are pinned near the end. setNodeList stores
 * the nodes and requests a redraw, while setNodeIconWidth only stores a width that applies on the
 * next draw.
 */
package com.zebra.video.player.features.control

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.AttributeSet
import com.vallenix.android.zebraenglish.episode.ui.VideoProgress
import unnamed.DimensionUtils
import unnamed.R

class VideoProgressWithPoint @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : VideoProgress(context, attrs, defStyle) {

    @JvmField var nodeList: List<VideoNodeDelegate.VNode>? = null
    @JvmField var nodeIconWidth: Int = 0
    @JvmField val questionPointBitmap: Bitmap =
        BitmapFactory.decodeResource(resources, R.drawable.zvp_episode_progress_question_point)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without a node list, only the base bar is drawn.
        val nodeList = nodeList ?: return
        for (index in 0 until nodeList.size) {
            val node = nodeList[index]
            val x: Float
            if (node.isLastFrameNode && nodeIconWidth != 0) {
                // With width 1000, nodeIconWidth 40 and point size 15, x = 1000 - 20 - 15 = 965.
                x = (getWidth() - (nodeIconWidth / 2) - DEFAULT_POINT_SIZE).toFloat()
            } else {
                val offset = node.timeOffset.toFloat()
                // The right margin for the overflow test is half the icon width, or the point size
                // when no icon width is set.
                val iconWidth = if (nodeIconWidth > 0) nodeIconWidth / 2 else DEFAULT_POINT_SIZE
                // With offset 3000, max 10000 and width 1000, the position is 300, and subtracting
                // point size 15 puts the bitmap at 285. A 40-pixel icon pins anything above 980 to
                // the end.
                x = if (((offset / max) * getWidth() > (getWidth() - iconWidth).toFloat())) {
                    (getWidth() - (nodeIconWidth / 2) - DEFAULT_POINT_SIZE).toFloat()
                } else {
                    ((offset / max) * getWidth()) - DEFAULT_POINT_SIZE
                }
            }
            // The top is (height - bitmap height) / 2, which centers the bitmap vertically.
            canvas.drawBitmap(
                questionPointBitmap,
                x,
                ((getHeight() - questionPointBitmap.getHeight()).toFloat() / 2f),
                paint,
            )
        }
    }

    fun setNodeIconWidth(nodeIconWidth: Int = 0) {
        this.nodeIconWidth = nodeIconWidth
    }

    fun setNodeList(nodeList: List<VideoNodeDelegate.VNode>) {
        this.nodeList = nodeList
        postInvalidate()
    }

    companion object {
        /**
         * 7.5 dp in pixels, shared by all instances as the left shift and the margin.
         */
        @JvmField
        val DEFAULT_POINT_SIZE: Int =
            DimensionUtils.dpToPx(7.5f)
    }
}
