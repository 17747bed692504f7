package com.vallenix.android.zebraenglish.crash.data

import com.vallenix.tutor.common.model.BaseData

/**
 *@ClassName CrashCleanConfig
 *@Description 维护 clean 组件配置 model
 */
data class CrashCleanConfig(
    val crashCleanSwitch : Boolean = false,
    val coldStartSuccessTime : Long = 20000L
) : BaseData()
