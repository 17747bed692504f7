package com.vallenix.zebra.live.module.keynote.download

import com.vallenix.zebra.live.LiveAndroid

/**
 * Why a resource download failed.
 */
class KeynoteDownloadError(val errorType: LiveAndroid.ErrorType, val message: String? = null)
