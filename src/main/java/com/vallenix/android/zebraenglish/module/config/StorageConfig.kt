/*
 * Supplies storage settings: the live data directory, which is null when no live service is
 * present, a fixed media image folder name, and always false for the server resource check.
 */
package com.vallenix.android.zebraenglish.module.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.zebra.android.lib.storage.config.IStorageConfig
import java.io.File
import unnamed.LiveServiceHolder

@Route(path = "/IStorageConfig/IStorageConfig")
class StorageConfig : IStorageConfig {

    override fun init(context: Context?) {

    }

    override fun getLiveDir(): File? {
        return LiveServiceHolder.service?.getDataDir()
    }

    override fun getMediaZebraImgDir() = "ZebraEnglish"

    override fun isResourceExitInServer(url: String?) = false
}
