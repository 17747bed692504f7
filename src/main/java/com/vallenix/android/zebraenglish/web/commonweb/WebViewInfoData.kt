/*
 * Carries one version string as BaseData; it is a plain class, so it gets no generated equals or
 * copy.
 */
package com.vallenix.android.zebraenglish.web.commonweb

import com.zensazo.android.common.data.BaseData

class WebViewInfoData(val version: String) : BaseData()
