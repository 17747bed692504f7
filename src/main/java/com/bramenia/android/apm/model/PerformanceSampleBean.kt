package com.bramenia.android.apm.model

/** One performance sample measurement that the performance monitor hands to its listeners. */
class PerformanceSampleBean
