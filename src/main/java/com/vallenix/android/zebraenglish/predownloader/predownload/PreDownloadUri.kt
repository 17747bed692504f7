/*
 * Describes one pre-download entry as a URL with a group, priority and resource id; equality and
 * hashing use only the URL.
 */
package com.vallenix.android.zebraenglish.predownloader.predownload

import com.zensazo.android.common.data.BaseData

import java.util.Objects

open class PreDownloadUri : BaseData {
    val url: String
    val group: Int
    val priority: Long
    val resourceId: Long

    constructor(url: String, group: Int, priority: Long, resourceId: Long) {
        this.url = url
        this.group = group
        this.priority = priority
        this.resourceId = resourceId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Entries that differ only in group, priority or resourceId compare equal, so a hash set
        // keeps only the first one added.
        val that = other as? PreDownloadUri ?: return false
        return that.url == url
    }

    override fun hashCode(): Int {
        return Objects.hash(url)
    }
}
