/*
 * Dialog priority levels; the ordinal rises from LOW (0) to MAX (3).
 */
package com.vallenix.android.zebraenglish.dialog

enum class DialogPriority {
    LOW, MEDIUM, HIGH, MAX
}
