/*
 * Data holder with a model list that only this class can set, and minSdk fixed at 21.
 */
package com.vallenix.android.zebraenglish.config

import com.zensazo.android.common.data.BaseData

class MediaAACEncodeConfig : BaseData() {
    var models: ArrayList<String>? = null
        private set
    val minSdk: Int = 21
}
