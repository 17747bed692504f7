/*
 * Maps log severities to integers: ERROR is 0, WARN 1, INFO 2.
 */
package com.zebra.android.ai.oral.utils

enum class ClogLevel(val level: Int) {
    INFO(2),
    WARN(1),
    ERROR(0)
}
