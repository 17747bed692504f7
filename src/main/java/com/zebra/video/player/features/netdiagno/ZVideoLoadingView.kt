/*
 * A loading indicator with a rounded background box and an animation whose sizes follow the
 * orientation. In portrait it uses a 44 dp box, a 22 dp animation and 8 dp corners; in landscape
 * it uses 88, 44 and 12. Size changes go through setLandScape or setAttrs into updateLayoutSize,
 * which also refreshes the background, and colour changes go through the colour setters into
 * updateBackground. The view swallows all touches while shown, and stopLoading hides it.
 */
package com.zebra.video.player.features.netdiagno

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import com.zebra.video.player.databinding.ViewZVideoLoadingBinding
import unnamed.R
import unnamed.dp

@SuppressLint("ClickableViewAccessibility")
class ZVideoLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewZVideoLoadingBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null until the first setLandScape call, so even a first call with false passes the equality
     * check and lays out again.
     */
    private var landScape: Boolean? = null

    var loadingBgColor: Int = resources.getColor(R.color.z_loading_bg_1)
        set(value) {
            // Equal colours are skipped; updateBackground runs before lastBgColor is updated, so
            // it sees a changed colour and builds a new drawable.
            if (lastBgColor == null || lastBgColor != value) {
                field = value
                updateBackground()
                lastBgColor = value
            }
        }
    private var lastBgColor: Int? = null

    private var isLandScape = false

    private var background: GradientDrawable? = null

    var loadingBgColorRes: Int = R.color.z_loading_bg_1
        @ColorRes get() = field
        @ColorRes set(value) {
            field = value
            // Resolves the resource and goes through the loadingBgColor setter, so an unchanged
            // colour does not rebuild the background.
            loadingBgColor = resources.getColor(value)
        }

    init {
        updateLayoutSize()
        // Returning true consumes every touch, so views beneath the loading view get none.
        setOnTouchListener { _, _ -> true }
    }

    private fun updateBackground() {
        val cornerSize = if (isLandScape) 12f else 8f
        // A new drawable is built when none exists or the colour changed; otherwise only the
        // corner radius follows the orientation, for example 8 dp becoming 12 dp on turning
        // landscape.
        if (background == null || lastBgColor == null || lastBgColor != loadingBgColor) {
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(loadingBgColor)
                cornerRadius = cornerSize.dp.toFloat()
            }
            binding.loadingBg.background = background
        } else {
            background?.apply {
                cornerRadius = cornerSize.dp.toFloat()
            }
        }
    }

    private fun updateLayoutSize() {
        val bgSize = if (isLandScape) 88f else 44f
        val loadingSize = if (!isLandScape) 22f else 44f
        // The existing layout params are changed in place and set again so the view lays out with
        // the new sizes.
        binding.loadingBg.layoutParams = binding.loadingBg.layoutParams.also {
            it.width = bgSize.dp
            it.height = bgSize.dp
        }
        binding.loadingAnim.layoutParams = binding.loadingAnim.layoutParams.also {
            it.width = loadingSize.dp
            it.height = loadingSize.dp
        }
        updateBackground()
    }

    class Attrs {
        var landScape: Boolean? = null
    }

    fun setAttrs(block: Attrs.() -> Unit) {
        val newAttrs = Attrs()
        block(newAttrs)
        var needLayout = false
        // A null landScape in the block leaves the orientation unchanged.
        newAttrs.landScape?.let {
            if (landScape != it) {
                setLandScape(it)
                needLayout = true
            }
        }
        if (needLayout) {
            updateLayoutSize()
        }
    }

    fun setLandScape(landScape: Boolean) {
        if (this.landScape == landScape) {
            return
        }
        this.isLandScape = landScape
        this.landScape = landScape
        updateLayoutSize()
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    /** Hides the loading view; the reason goes to the player's log. */
    fun stopLoading(reason: String) {
        com.zebra.video.player.VideoLogger.log("ZVideoLoadingView", "stopLoading: $reason")
        visibility = GONE
    }
}
