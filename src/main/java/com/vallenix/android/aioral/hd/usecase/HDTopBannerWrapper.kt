/*
 * Wraps the banner list so the cache stores and reads it as one JSON object.
 */
package com.vallenix.android.aioral.hd.usecase

import com.vallenix.android.aioral.hd.data.HDTopBanner
import com.zensazo.android.common.data.BaseData

data class HDTopBannerWrapper(val topBanners: List<HDTopBanner>?) : BaseData()
