/*
 * Log severities with a numeric level, where a lower number marks a more severe entry.
 */
package com.vallenix.zebra.live;

public enum ClogLevel {
    INFO(2),
    WARN(1),
    ERROR(0);

    private final int level;

    ClogLevel(int level) {
        this.level = level;
    }

    public final int getLevel() {
        return this.level;
    }
}
