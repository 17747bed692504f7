package com.vallenix.zebra.live.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layer over the courseware page (or the large teacher video) that holds the sticker images.
 */
public class StickerLayout extends FrameLayout {

    public StickerLayout(Context context) {
        this(context, null);
    }

    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
