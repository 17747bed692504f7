/*
 * Adapts ResourceFileHelper to ResourceHelperStaticProxy by forwarding the name.
 */
package com.zebra.android.service.zebraPreDownloader.config

import com.vallenix.android.zebraenglish.storage.ResourceFileHelper
import java.io.File
import unnamed.ResourceHelperStaticProxy

class ResourceHelperProxy : ResourceHelperStaticProxy {
    override fun getFile(name: String?): File? = ResourceFileHelper.getResourceFile(name)
    /**
     * A null file counts as missing, so exists returns false rather than throwing.
     */
    override fun exists(name: String?): Boolean = ResourceFileHelper.getResourceFile(name)?.exists() ?: false
}
