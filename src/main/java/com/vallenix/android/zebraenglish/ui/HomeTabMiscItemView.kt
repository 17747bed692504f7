/*
 * A ConstraintLayout that inflates HomeTabMiscItemBinding into itself and exposes the binding so
 * callers can fill its views.
 */
package com.vallenix.android.zebraenglish.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zebra.zebraui.databinding.HomeTabMiscItemBinding
import unnamed.DimensionUtils

class HomeTabMiscItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {
    val binding = HomeTabMiscItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Both horizontal paddings are set to DimensionUtils.toPx(16f), and top and bottom keep
        // the padding from the attributes.
        setPadding(
            DimensionUtils.toPx(16f),
            paddingTop,
            DimensionUtils.toPx(16f),
            paddingBottom
        )
    }
}
