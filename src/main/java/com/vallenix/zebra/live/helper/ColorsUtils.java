package com.vallenix.zebra.live.helper;

/**
 * Colours in the live messages are RGBA; Android draws ARGB.
 */
public final class ColorsUtils {

    private ColorsUtils() {
    }

    public static int convertRgbaToArgb(int rgba) {
        return (rgba >>> 8) | (rgba << 24);
    }
}
