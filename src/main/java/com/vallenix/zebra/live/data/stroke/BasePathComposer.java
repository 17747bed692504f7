/*
 * Base for smooth path composers that stores the drawing-board size strokes are scaled against.
 * The size starts at the web board size of 1052 by 789 until setScaleSize replaces both values at
 * once.
 */
package com.vallenix.zebra.live.data.stroke;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BasePathComposer implements SmoothPathComposer {

    /**
     * 网页画板尺寸：宽高 1052*789
     */
    public static final int SCALE_WIDTH = 1052;
    public static final int SCALE_HEIGHT = 789;

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * The width and height fields sit apart, but Java runs both initializers before any
     * constructor body, so the getters never see zero.
     */
    private int scaleWidth = SCALE_WIDTH;

    @Override
    public int getScaleHeight() {
        return scaleHeight;
    }

    @Override
    public int getScaleWidth() {
        return scaleWidth;
    }

    private int scaleHeight = SCALE_HEIGHT;

    //还原网页的尺寸
    @Override
    public void setScaleSize(int scaleWidth, int scaleHeight) {
        this.scaleWidth = scaleWidth;
        this.scaleHeight = scaleHeight;
    }


    /**
     * Companion holds no state; its public constructor ignores the marker argument and calls the
     * private one to build the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
