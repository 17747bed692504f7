package com.bramenia.android.common.log.utils

/**
 * The parameters a log upload URL carries: the app's product id and the user's YFD_U cookie value.
 */
data class LogParams(val productId: Int, val yfdU: String)
