/*
 * Identifies a web resource to download by its URL.
 */
package com.vallenix.zebra.live.module.keynote.download.task

data class WebResource(val downloadUrl: String) : DownloadResource
