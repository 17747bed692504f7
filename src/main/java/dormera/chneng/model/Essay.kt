/*
 * Essay record with its page contents. chapterId exposes the id and falls back to 0 when the id is
 * null, and chapterName exposes the name.
 */
package dormera.chneng.model

import com.zensazo.android.common.data.BaseData

data class Essay(
        var id: Long?,
        var name: String?,
        var coverImageUrl: String?,
        var coverAudioUrl: String?,
        var pageContents: List<EssayPageContent>,
        var subject: Int?) : BaseData() {
    var context: String? = null

    val chapterId: Long
        get() = id ?: 0

    val chapterName: String?
        get() = name
}
