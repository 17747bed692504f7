package com.bramenia.android.apm.model

/** One app speed measurement that the performance monitor hands to its listeners. */
class AppSpeedBean
