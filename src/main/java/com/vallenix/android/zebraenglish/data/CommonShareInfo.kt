/*
 * Holds what a share needs: a numeric type, an optional title, an image URL or inline image data,
 * and an optional target app. The mimeType property maps the type to a content type each time it
 * is read.
 */
package com.vallenix.android.zebraenglish.data

import com.zensazo.android.common.data.BaseData

/**
 *@ClassName CommonShareInfo
 *@Description 行业通用的分享展示用的 model
 */
data class CommonShareInfo(

    // 分享类型，取值见 SHARE_MODE_* 常量
    val type: Int,

    // 分享标题
    val title: String? = null,

    // 分享图片地址
    val imageUrl: String?,

    // 分享图片数据
    val imageData: String?,

    // 指定的分享目标
    val targetApp: String? = null

) : BaseData()
{
    /**
     * No constant uses 5, so a type of 5 reaches the UNKNOWN branch of mimeType, as does any value
     * not listed here.
     */
    companion object {

        // mimeType : text/plain
        const val SHARE_MODE_LINK : Int = 0

        // mimeType : image/jpeg
        const val SHARE_MODE_IMAGE_FILE_ID : Int = 1

        // mimeType : image/jpeg
        const val SHARE_MODE_IMAGE_REMOTE : Int = 2

        // mimeType : image/jpeg
        const val SHARE_MODE_IMAGE_BASE_64 : Int = 3

        // mimeType : unknown
        const val SHARE_MODE_VIDEO_FILE_ID : Int = 4

        // mimeType : text/plain
        const val SHARE_MODE_TEXT : Int = 6
    }

    /**
     * Has no backing field and sits in the class body, so it is left out of the data class's
     * equals, hashCode, copy and toString.
     */
    val mimeType : MimeType
        get() {
            return when (type) {
                SHARE_MODE_TEXT,
                SHARE_MODE_LINK -> {
                    MimeType.TEXT_PLAIN
                }
                SHARE_MODE_IMAGE_BASE_64,
                SHARE_MODE_IMAGE_REMOTE,
                SHARE_MODE_IMAGE_FILE_ID -> {
                    MimeType.IMAGE_JPEG
                }
                else -> {
                    // Covers SHARE_MODE_VIDEO_FILE_ID (4) and any undefined type, such as 5 or -1.
                    MimeType.UNKNOWN
                }
            }
        }
}
