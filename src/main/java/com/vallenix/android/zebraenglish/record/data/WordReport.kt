package com.vallenix.android.zebraenglish.record.data

import com.zensazo.android.common.data.BaseData

/**
 * The score of one word the user read.
 */
class WordReport : BaseData()
