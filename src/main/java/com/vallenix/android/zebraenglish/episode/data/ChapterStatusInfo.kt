package com.vallenix.android.zebraenglish.episode.data

import com.zensazo.android.common.data.BaseData

/**
 * The status of one chapter in an episode report.
 */
class ChapterStatusInfo : BaseData()
