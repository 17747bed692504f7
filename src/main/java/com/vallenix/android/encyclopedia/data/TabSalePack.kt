package com.vallenix.android.encyclopedia.data

import com.zensazo.android.common.data.BaseData

/**
 * One tab of a course pack's detail.
 */
class TabSalePack : BaseData()
