package com.vallenix.android.zebraenglish.mathwebview.config

import com.zensazo.android.common.data.BaseData

/** The web view switch ("all.androidWebViewSwitchConfig"): whether the X5 engine may be used. */
data class X5WebViewSwitchConfig(
    val enableX5: Boolean? = false,
) : BaseData()
