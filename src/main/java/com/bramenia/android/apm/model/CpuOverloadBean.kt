package com.bramenia.android.apm.model

/** One cpu overload measurement that the performance monitor hands to its listeners. */
class CpuOverloadBean
