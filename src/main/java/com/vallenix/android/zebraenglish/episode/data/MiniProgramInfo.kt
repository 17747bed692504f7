package com.vallenix.android.zebraenglish.episode.data

import com.zensazo.android.common.data.BaseData

/**
 * The mini-program a daily report is shared as.
 */
class MiniProgramInfo : BaseData()
