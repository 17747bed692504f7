package com.zebra.android.lib.storage.config

import com.alibaba.android.arouter.facade.template.IProvider
import java.io.File

/** The app's settings for storage: where live-class data and saved images go. */
interface IStorageConfig : IProvider {
    fun getLiveDir(): File?

    fun getMediaZebraImgDir(): String

    fun isResourceExitInServer(url: String?): Boolean
}
