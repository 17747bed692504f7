package com.vallenix.android.zebraenglish.episode.data

import com.zensazo.android.common.data.BaseData

/**
 * A chapter of an episode; each kind of chapter tells its id, name and cover.
 */
open class Chapter : BaseData() {
    /** The kind of chapter, as the server numbers it (3 and 4 picture books, 5 and 6 video stories, ...). */
    var type: Int = 0

    open val chapterId: Long
        get() = 0

    open val chapterName: String?
        get() = null

    open val coverImageUrl: String?
        get() = null

    companion object {
        /** Chapter types that a science episode leaves out of its count; the app knows none. */
        @JvmField
        val scienceUnnecessaryTypes: List<Int> = emptyList()
    }
}
