package com.zebra.service.config

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.SwitchConfig

// 开关配置管理
interface ConfigService : IProvider {
    // 开关
    val switchManager: SwitchConfig
}
