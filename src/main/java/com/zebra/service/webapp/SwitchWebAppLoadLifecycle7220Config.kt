package com.zebra.service.webapp

import com.zensazo.android.common.data.BaseData

/**
 * Six nullable Boolean switches, each false unless supplied. An explicit null still needs
 * handling, for example by comparing with true.
 */
data class SwitchWebAppLoadLifecycle7220Config(
    val enableAIOralPresenter: Boolean? = false,
    val enablePediaQuestion: Boolean? = false,
    val enablePediaReport: Boolean? = false,
    val enableGPTTalk: Boolean? = false,
    val enableLiveReportActivity2: Boolean? = false,
    val enableLiveCommerce: Boolean? = false
) : BaseData()
