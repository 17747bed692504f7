/*
 * Wraps a ViewModel producer as a callable that builds a ViewModelProvider.Factory whose single
 * initializer creates AiOralAgentViewModel.
 */
package com.zebra.android.ai.oral.activity

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.viewModelFactory
import unnamed.AiOralAgentViewModel

class AiOralAgentActivityViewModelFactory(val viewModelProducer: () -> AiOralAgentViewModel) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return viewModelFactory {
            // The producer runs only when the provider needs a new instance, not when invoke
            // builds the factory.
            addInitializer(AiOralAgentViewModel::class) { viewModelProducer() }
        }
    }
}
