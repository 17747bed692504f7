package com.vallenix.zebra.live.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

/**
 * View helpers of the live rooms.
 */
public final class UiUtils {

    private UiUtils() {
    }

    /**
     * Shows the bitmap in the image view with its corners rounded by radius pixels; a null view
     * is left alone.
     */
    public static void setRoundCornerImageToImageView(Context context, Bitmap bitmap, int radius, @Nullable ImageView imageView) {
        if (imageView == null) {
            return;
        }
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        drawable.setCornerRadius(radius);
        imageView.setImageDrawable(drawable);
    }
}
