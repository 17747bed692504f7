/*
 * Supplies storage locations for downloads: a fixed "download" folder under the app store
 * directory, plus cache-file lookup delegated to ResourceDownloader.
 */
package com.vallenix.android.zebra.downloadcomponent

import com.vallenix.android.zebra.downloadcomponent.download.ResourceDownloader
import unnamed.StorageProvider
import unnamed.AppInfo
import java.io.File

class ResourceDownloaderStaticProxy : StorageProvider {
    override fun getDownloadDir(): File = File(AppInfo.getStoreDir(), "download")

    override fun getCacheFile(url: String?): File? {
        return ResourceDownloader.getCacheFile(url)
    }

}
