package com.vallenix.android.zebraenglish.errorreport

import com.zensazo.android.common.data.BaseData

/**
 * The base of an error report that a video screen sends with a playback error.
 */
class AnswerProcessInfoData : BaseData()
