/*
 * Default upload config, created lazily on first access with argument 0.
 */
package com.bramenia.android.common.log

import unnamed.LogUploadConfig

val DefaultConfig by lazy { LogUploadConfig(0) }
