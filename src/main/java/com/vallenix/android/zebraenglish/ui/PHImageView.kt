/*
 * An ImageView that falls back to a PlaceholderDrawable background when construction leaves it
 * with neither a background nor an image. Each of the three constructors repeats the same check
 * after calling super.
 */
package com.vallenix.android.zebraenglish.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import unnamed.PlaceholderDrawable

class PHImageView : ImageView {

    constructor(context: Context?) : super(context) {
        // This runs after super, so an XML background or src already counts; a drawable set later
        // leaves the placeholder in place.
        if (background == null && drawable == null) {
            background = PlaceholderDrawable(getContext())
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        if (background == null && drawable == null) {
            background = PlaceholderDrawable(getContext())
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (background == null && drawable == null) {
            background = PlaceholderDrawable(getContext())
        }
    }
}
