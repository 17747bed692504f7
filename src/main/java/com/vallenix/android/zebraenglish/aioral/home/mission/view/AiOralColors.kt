package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.ui.graphics.Color

/** The study list's named colours. */
object AiOralColors {
    val Neutral2 = Color(0xFF222222)
}
