/*
 * Tests a URL with the download URL check, for use as a string filter.
 */
package com.vallenix.android.zebraenglish.webapp

import unnamed.ViewClickBinder

private class ResourceListFilter : (String) -> Boolean {
    override fun invoke(url: String): Boolean {
        return ViewClickBinder.isDownloadUrl(url)
    }
}
