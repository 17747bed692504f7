package com.vallenix.zebra.live.data;

/**
 * Kinds of courseware page, by the type number that pages carry.
 */
public enum PageType {
    UNKNOWN(-1),
    PDF(0),
    AUDIO_PDF(1),
    VIDEO_PDF(2),
    WEB_APP(3),
    PRONUNCIATION(4);

    private final int value;

    PageType(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }

    public static PageType fromInt(int value) {
        for (PageType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
