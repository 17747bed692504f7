package com.zebra.android.ai.oral.data

import android.view.View

/** How a full-screen Rive teacher's scene shows the teacher's view and its chat box. */
class FullScreenTeacherConfig(
    val teacher: (View) -> Unit,
    val chatBox: (View) -> Unit,
)
