package com.vallenix.android.encyclopedia.data

import com.zensazo.android.common.data.BaseData

/**
 * A pre-order offer of a course pack.
 */
class PreOrderInfoVO : BaseData()
