package com.vallenix.android.zebraenglish.episode.data

import com.zensazo.android.common.data.BaseData

/**
 * The result of one question of a quiz.
 */
class QuestionReport : BaseData()
