package com.vallenix.android.zebraenglish.webapp.data

import com.zensazo.android.common.data.BaseData

/**
 * What a page shares to WeChat: a link (jumpUrl with title, description and thumbUrl) or an image
 * given as a local file id, a remote URL (imageUrl) or Base64 data (imageData).
 */
data class WebAppShareInfo(
    val type: String? = null,
    val title: String? = null,
    val description: String? = null,
    val jumpUrl: String? = null,
    val thumbUrl: String? = null,
    val imageUrl: String? = null,
    val imageData: String? = null,
) : BaseData() {
    companion object {
        const val SHARE_MODE_LINK = "link"
        const val SHARE_MODE_FILE_ID = "fileId"
        const val SHARE_MODE_REMOTE_IMAGE = "remoteImage"
        const val SHARE_MODE_BITMAP_BASE_64 = "base64"
    }
}
