/*
 * Builds a factory with one initializer for AiOralLiveViewModel that calls the supplied producer
 * whenever the provider creates that view model.
 */
package com.zebra.android.ai.oral.activity

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import unnamed.AiOralLiveViewModel

internal fun viewModelFactory(
    viewModelProducer: () -> AiOralLiveViewModel
): ViewModelProvider.Factory {
    return InitializerViewModelFactoryBuilder().apply {
        addInitializer(AiOralLiveViewModel::class, viewModelInitializer(viewModelProducer))
    }.build()
}
