package com.vallenix.android.zebraenglish.newshare.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.vallenix.zebraenglish.zebrashare.api.databinding.ItemShareGridBinding
import com.vallenix.zebraenglish.zebrashare.api.databinding.LayoutShareGridBinding
import unnamed.Loader
import unnamed.MultiClickListener

/**
 * The share grid: one row of items per list, each an icon with its text, and the cancel button
 * below them.
 */
class ShareGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @JvmField
    val binding: LayoutShareGridBinding = LayoutShareGridBinding.inflate(LayoutInflater.from(context), this, true)
    private var rowMargin = 0

    /** When the last tap that ran an item came; taps within 300 ms of it are dropped. */
    @JvmField
    var lastClickTime = 0L

    fun setItems(rows: List<List<Loader>>) {
        binding.mainContainer.removeAllViews()
        val inflater = LayoutInflater.from(context)
        for (row in rows) {
            val rowView = LinearLayout(context)
            rowView.orientation = LinearLayout.HORIZONTAL
            for (item in row) {
                val cell = ItemShareGridBinding.inflate(inflater, rowView, false)
                cell.shareGridImage.setImageResource(item.drawableId)
                cell.shareGridText.text = item.text
                cell.root.setOnClickListener(MultiClickListener(1, this, item))
                rowView.addView(cell.root, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            val params = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            params.topMargin = rowMargin
            binding.mainContainer.addView(rowView, params)
        }
    }

    fun setOnClickCancel(onCancel: (() -> Unit)?) {
        binding.bottomButton.setOnClickListener { onCancel?.invoke() }
    }

    /** Spaces the rows by this many times the item text's size. */
    fun setRowMarginMultiplier(multiplier: Int) {
        rowMargin = (binding.bottomButton.textSize * multiplier).toInt()
    }

    companion object {
        /** Read by the tap listener before each tap; no flags are set. */
        @JvmField
        val gridFlags = 0
    }
}
