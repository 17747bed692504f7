/*
 * Wraps an optional LivePreviewCard as a Template; the card defaults to null.
 */
package com.vallenix.android.zebraenglish.sale.data

data class LivePreviewTemplate(
    val newLiveCard: LivePreviewCard? = null,
) : Template()
