package com.vallenix.android.zebraenglish.data

import com.zensazo.android.common.data.BaseData

/** The body and the answer of the URL-shortening call (TinyUrlService.postLongUrl2Short). */
class UrlInfo : BaseData()
