/*
 * Top-level Rive setup: trigger and condition lists plus common configs keyed by string, all
 * nullable.
 */
package com.zebra.android.ai.oral.data

import com.zensazo.android.common.data.BaseData

data class RiveConfig(
    val triggerList: List<InteractiveEggCommand>?,
    val conditionList: List<InteractiveEggCondition>?,
    val commonConfigs: Map<String, RiveCommonConfig>?
) : BaseData()
