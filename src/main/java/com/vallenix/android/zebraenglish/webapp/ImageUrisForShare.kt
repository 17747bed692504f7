/*
 * Chooses the images to share. When base64 image data is present, it is written to files and their
 * URIs are returned; otherwise the plain image URLs are returned.
 */
package com.vallenix.android.zebraenglish.webapp

import com.zebra.android.webapp.share.rednote.RednoteBase64ImageHelper
import com.zebra.android.webapp.share.rednote.RednoteShareData

internal fun imageUrisForShare(shareParams: RednoteShareData): List<String>? {
    val imgUris = shareParams.imageDatas?.toMutableList()
    if (!imgUris.isNullOrEmpty()) {
        // base64 data list to image uri list
        return runCatching {
            // Conversions that return null are dropped, so 3 inputs with 1 failure give a 2-item
            // list.
            imgUris.mapIndexedNotNull { index, base64Data ->
                RednoteBase64ImageHelper.convertBase64ToFileUri(index, base64Data)
            }.also { list ->
                if (list.isEmpty()) {
                    RednoteBase64ImageHelper.getLogger()
                        .warn("All base64 images convert failed")
                    // This non-local return exits the whole function with null from inside
                    // runCatching, so the info log below is skipped.
                    return null
                }
                RednoteBase64ImageHelper.getLogger()
                    .info("Converted ${list.size}/${imgUris.size} base64 images to files")
            }
        }.onFailure {
            // An exception thrown during conversion is logged here, and getOrNull then makes the
            // result null.
            RednoteBase64ImageHelper.getLogger()
                .error(it, "convertBase64ListToFileUris error")
        }.getOrNull()
    } else {
        // This branch is also reached when imageDatas is an empty list; a null imageUrls gives
        // null.
        return shareParams.imageUrls?.toMutableList()
    }
}
