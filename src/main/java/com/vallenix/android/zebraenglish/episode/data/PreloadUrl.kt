package com.vallenix.android.zebraenglish.episode.data

import com.zensazo.android.common.data.BaseData

/**
 * A url an episode loads ahead of time.
 */
class PreloadUrl : BaseData()
