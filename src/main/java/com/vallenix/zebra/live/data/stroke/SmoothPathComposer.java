package com.vallenix.zebra.live.data.stroke;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

/**
 * Builds the smooth path of a stroke, in page units scaled to the view's size, and draws it.
 */
public interface SmoothPathComposer {

    void setScaleSize(int scaleWidth, int scaleHeight);

    int getScaleWidth();

    int getScaleHeight();

    boolean isComplete();

    boolean isEmpty();

    void draw(@NonNull Canvas canvas, @NonNull Paint paint);
}
