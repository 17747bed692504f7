package com.vallenix.android.encyclopedia.data

import com.zensazo.android.common.data.BaseData

/**
 * The course a sale page sells.
 */
class CourseInfo : BaseData()
