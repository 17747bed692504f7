package com.vallenix.android.zebraenglish.data

import com.zensazo.android.common.data.BaseData

/** A Facebook share as a page asks for it. */
class FBShareInfo : BaseData()
