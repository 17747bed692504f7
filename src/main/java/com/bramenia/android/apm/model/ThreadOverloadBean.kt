package com.bramenia.android.apm.model

/** One thread overload measurement that the performance monitor hands to its listeners. */
class ThreadOverloadBean
