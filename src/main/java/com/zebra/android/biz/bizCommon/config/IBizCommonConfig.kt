package com.zebra.android.biz.bizCommon.config

import com.alibaba.android.arouter.facade.template.IProvider

/** The app's settings for the common business module. */
interface IBizCommonConfig : IProvider {
    /** The address of the image at url, resized by the image service. */
    fun getResizedImageUrl(url: String): String
}
