package com.vallenix.android.zebraenglish.episode.data

import com.zensazo.android.common.data.BaseData

/**
 * A chapter of an episode; each kind of chapter tells its id, name and cover.
 */
open class Chapter : BaseData() {
    open val chapterId: Long
        get() = 0

    open val chapterName: String?
        get() = null

    open val coverImageUrl: String?
        get() = null
}
