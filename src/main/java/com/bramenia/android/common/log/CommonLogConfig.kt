package com.bramenia.android.common.log

import unnamed.LogConfig2

/**
 * Created on first access, then the same instance is shared.
 */
val DefaultConfig by lazy { LogConfig2(0) }
