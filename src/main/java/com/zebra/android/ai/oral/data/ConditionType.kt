/*
 * The kinds of condition, with UNKNOWN as the fallback for strings that don't match.
 */
package com.zebra.android.ai.oral.data

enum class ConditionType {
    START_SPEAK, FINISH_SPEAK, USER_IDLE, DEFAULT, UNKNOWN
}
