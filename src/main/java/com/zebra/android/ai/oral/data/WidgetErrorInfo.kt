/*
 * Describes an error with a code, retry flag and optional button text, title and content.
 */
package com.zebra.android.ai.oral.data

import com.zensazo.android.common.data.BaseData

data class WidgetErrorInfo(
    val errorCode: Int,
    val retryable: Boolean,
    val buttonText: String?,
    val title: String?,
    val content: String?,
    val style: Int,
) : BaseData() {
    /**
     * Named values for the style field.
     */
    companion object {
        const val ERROR_STYLE_DEFAULT = 0
        const val ERROR_STYLE_DIALOG = 1
    }
}
