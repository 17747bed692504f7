package com.vallenix.android.zebraenglish.oss

/**
 * Default failure callback of [retryOssUpload]: ignores each failure result.
 */
internal val DiscardFailure: (Result<Any?>) -> Unit = {}
