/*
 * A no-argument callback that opens an app store detail page through AppStoreUtils.
 */
package com.vallenix.android.zebraenglish.webapp.util

internal object GoAppStoreIfMatchAction : () -> Unit {
    override fun invoke() {
        AppStoreUtils.openTencentDetailPage()
    }
}
