package com.zebra.android.ui.button

/**
 * A disabled button still takes taps and looks faded; its click callback is told whether it was
 * disabled (so the page can say what is missing instead of acting).
 */
var ZButton.isDisabled: Boolean
    get() = alpha < 1f
    set(value) {
        alpha = if (value) 0.4f else 1f
    }

fun ZButton.setOnClick(block: (disabled: Boolean) -> Unit) = setOnClickListener { block(isDisabled) }
