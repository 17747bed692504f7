package com.vallenix.android.zebraenglish.share.data

import com.zensazo.android.common.data.BaseData

/**
 * What the server says a page is shared as: its title and image, the QR code drawn on a shared
 * image, and what the share is logged under.
 */
class ShareInfo : BaseData() {
    var title: String? = null
    var imageUrl: String? = null
    var qrCodeUrl: String? = null
    var subject: Int = 0
    var frogPageName: String? = null
    var extraFrogParams: Map<String, String>? = null
}
