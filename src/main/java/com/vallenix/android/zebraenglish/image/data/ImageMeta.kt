package com.vallenix.android.zebraenglish.image.data

import com.zensazo.android.common.data.BaseData

/** An image the gallery host stored: its id, address and size, as the upload answers them. */
data class ImageMeta(
    val id: String? = null,
    val url: String? = null,
    val width: Int = 0,
    val height: Int = 0,
) : BaseData()
