/*
 * Mutable question record whose picture and question entries are AITemplateItem references, null
 * until set, while ids, ordinal and timestamps default to zero and wordText to empty.
 */
package com.vallenix.android.zebraenglish.moment.data

import com.zensazo.android.common.data.BaseData

class AITemplateQuestion(

    var id: Long = 0,
    var ordinal: Int = 0,

    var wordPicItem: AITemplateItem? = null,
    var descriptionPicItem: AITemplateItem? = null,
    var questionItems: MutableList<AITemplateItem>? = null,
    var wordText: String = "",


    var keyPointId: Long = 0,
    var templateId: Long = 0,
    var createdTime: Long = 0,
    var updatedTime: Long = 0
) : BaseData()
