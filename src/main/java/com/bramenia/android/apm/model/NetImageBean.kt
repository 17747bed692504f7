package com.bramenia.android.apm.model

/** One net image measurement that the performance monitor hands to its listeners. */
class NetImageBean
