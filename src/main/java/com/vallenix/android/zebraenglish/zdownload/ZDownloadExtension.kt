/*
 * Suspend predicate that accepts a progress update only once a positive total length is known.
 */
package com.vallenix.android.zebraenglish.zdownload

import unnamed.DownloadProgress

val onTotalLength: suspend (DownloadProgress) -> Boolean = { it.totalLength > 0 }
