package com.vallenix.android.encyclopedia.data

import com.zensazo.android.common.data.BaseData

/**
 * An image or video in a sale page's carousel.
 */
class MediaInfo : BaseData()
