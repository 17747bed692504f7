package com.vallenix.android.encyclopedia.data

import com.zensazo.android.common.data.BaseData

/**
 * An activity pop-up shown on the encyclopedia pages.
 */
class PediaActivityPop : BaseData()
