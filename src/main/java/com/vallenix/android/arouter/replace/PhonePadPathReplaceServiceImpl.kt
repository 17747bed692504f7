/*
 * Rewrites router path strings so that a first segment marked ___device_auto points at the HD or
 * phone variant. The variant is chosen from LibRouterConfigManager each time a path is resolved.
 * Only forString does any work.
 */
package com.vallenix.android.arouter.replace

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.PathReplaceService
import com.zebra.android.lib.libRouter.LibRouterConfigManager

/**
 * 适配手机和pad 路径的替换
 */
@Route(path = "/device/PathReplaceService/phonePadSegment")
class PhonePadPathReplaceServiceImpl : PathReplaceService {

    override fun forString(path: String?): String {
        if (path == null) return ""
        // For "/a___device_auto/page" this gives "a___device_auto"; a path with no second slash
        // makes substring throw, which yields "".
        val pathSegment =
            kotlin.runCatching { path.substring(1, path.indexOf("/", 1)) }.getOrDefault("")
        if (!pathSegment.contains("___device_auto")) {
            return path
        }
        val deviceType =
            if (LibRouterConfigManager.instance.value.isHD()) {
                "___device_hd"
            } else {
                "___device_phone"
            }
        // Replaces every occurrence anywhere in the path, not only in the first segment.
        return path.replace("___device_auto", deviceType)
    }

    override fun forUri(uri: Uri?): Uri {
        throw IllegalStateException("currently not supported")
    }

    override fun init(context: Context?) {
    }
}
