package com.vallenix.android.encyclopedia.data

import com.zensazo.android.common.data.BaseData

/**
 * The parameters of an order placed from a sale page.
 */
class OrderParam : BaseData()
