package com.zebra.android.ai.oral.data

import com.zensazo.android.common.data.BaseData

/** A file the class needs before it starts (video, image, animation), with its declared size. */
data class AiOralResource(
    val url: String? = null,
    val fileSizeInByte: Long? = null,
    /** The key the class's pages name the file by. */
    val urlKey: String? = null,
) : BaseData()
