package com.vallenix.android.zebraenglish.lesson.data

import com.zensazo.android.common.data.BaseData

/**
 * The Lexile reading level of an episode, as the server sends it; the app reads none of its fields.
 */
class LexileInfo : BaseData()
