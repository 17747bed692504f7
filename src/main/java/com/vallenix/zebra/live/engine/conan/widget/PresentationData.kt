package com.vallenix.zebra.live.engine.conan.widget

import com.zensazo.android.common.data.BaseData

/**
 * The presentation widget's config on a presentation page: the rows of the speech, how many rows
 * one text page shows, and the content picture (a courseware resource id), if any.
 */
class PresentationData : BaseData() {
    var speechContent: List<String> = emptyList()
    var rowsPerPage: Int = 1
    var imageResourceId: String? = null
}
