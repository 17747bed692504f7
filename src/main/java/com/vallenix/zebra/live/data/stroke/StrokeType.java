/*
 * Maps the stroke type numbers to constants and back.
 */
package com.vallenix.zebra.live.data.stroke;

/**
 * Kinds of stroke, by the type number that strokes carry.
 */
public enum StrokeType {
    UNKNOWN(-1),
    PEN(0),
    ERASE_STROKE(1),
    LASSO(2),
    TEXTBOX(3),
    EDIT_TEXTBOX(4);

    private final int value;

    StrokeType(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }

    /**
     * A linear scan; a number no constant carries, such as 7, gives UNKNOWN instead of null.
     */
    public static StrokeType fromInt(int value) {
        for (StrokeType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
