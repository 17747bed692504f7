/*
 * Identifies a keynote file to download by its resource id.
 */
package com.vallenix.zebra.live.module.keynote.download.task

data class KeynoteResource(val resourceId: String) : DownloadResource
