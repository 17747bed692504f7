/*
 * Slots a teacher Rive view can occupy, compared against the active target.
 */
package com.zebra.android.ai.oral.view

enum class TeacherRiveSlot {
    TOP_RIGHT,
    LEFT,
    NONE,
}
