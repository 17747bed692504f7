package com.vallenix.android.zebramath.episode.data

import com.zensazo.android.common.data.BaseData

/**
 * A web app that a featured course chapter opens.
 */
class MathWebApp : BaseData()
