package com.vallenix.zebra.live.module.oral.studentvideo.avatarsticker.components.resolve

import com.vallenix.zebra.live.helper.ReplayStorageHelper

/**
 * Where an avatar sticker is kept: the downloaded zip beside the room's other resources, and the
 * folder it unzips to.
 */
object AvatarStickerResourceLocationHelper {
    fun getZipLocationOfResource(resourceUrl: String): String =
        ReplayStorageHelper.getDataInstance().getStorePathFromUrl(resourceUrl)

    fun getUnzippedLocationOfResource(resourceUrl: String): String = getZipLocationOfResource(resourceUrl) + "_unzipped"
}
