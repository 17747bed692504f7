package com.bramenia.android.apm.model

/** One lag sample measurement that the performance monitor hands to its listeners. */
class LagSampleBean
