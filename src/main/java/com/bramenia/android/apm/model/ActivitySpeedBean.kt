package com.bramenia.android.apm.model

/** How long a page took to load (ms), from its creation to the first idle moment after it showed. */
data class ActivitySpeedBean(val page: String, val costs: Long)
