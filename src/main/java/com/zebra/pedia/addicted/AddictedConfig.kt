/*
 * Holds a nullable list of Limit entries, with a toString that prints that list.
 */
package com.zebra.pedia.addicted

import com.zensazo.android.common.data.BaseData

/**
 * 防沉迷配置
 */
data class AddictedConfig(
    val config: List<Limit>? = null
) : BaseData() {
    override fun toString(): String {
        return "AddictedConfig(config=$config)"    }
}
