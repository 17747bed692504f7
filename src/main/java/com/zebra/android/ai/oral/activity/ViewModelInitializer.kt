package com.zebra.android.ai.oral.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

// 创建 InitializerViewModelFactory 的 viewModelInitializer 块。
internal fun <T : ViewModel> viewModelInitializer(
    viewModelProducer: () -> T
): CreationExtras.() -> T = { viewModelProducer() }
