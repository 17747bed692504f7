/*
 * Mutable holder for a dialog material: its identifiers, name, description, word count, cover
 * audio and image URLs and its pages; numbers default to 0 and text to null.
 */
package com.vallenix.android.zebraenglish.episode.data

import com.zensazo.android.common.data.BaseData

class DialogMaterial : BaseData() {
    var edition: Int = 0
    var stageId: Int = 0
    var id: Long = 0
    var name: String? = null
    var desc: String? = null
    var subject: Int = 0
    var wordCount: Int = 0
    var coverAudioUrl: String? = null
    var coverImageUrl: String? = null
    var context: String? = null
    var pageContents: List<DialogPageContent>? = null
}
