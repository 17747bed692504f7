/*
 * Serializable holder of a URL and extra parameters, both empty by default.
 */
package com.bramenia.android.common.frog

import java.io.Serializable

data class FrogInfo(val extraParams: Map<String, Any> = emptyMap(),
                    val frogUrl: String = ""):Serializable
