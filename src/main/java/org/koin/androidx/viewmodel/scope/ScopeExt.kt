/*
 * Resolves Android ViewModels through a Koin scope. The lazy and reified entry points fold their
 * arguments into a ViewModelParameter, which the last getViewModel overload hands to
 * createViewModelProvider and resolveInstance. The owner lambda runs only at resolution time, so
 * with viewModel it runs on first access of the Lazy, not when the delegate is declared.
 */
package org.koin.androidx.viewmodel.scope

import android.os.Bundle
import androidx.lifecycle.ViewModel
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.createViewModelProvider
import org.koin.androidx.viewmodel.resolveInstance
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

fun <T : ViewModel> Scope.getViewModel(
    qualifier: Qualifier? = null,
    state: (() -> Bundle)? = null,
    owner: () -> ViewModelOwner,
    clazz: KClass<T>,
    parameters: (() -> DefinitionParameters)? = null
): T {
    // The owner is invoked once, so the store and the state registry passed on come from the same
    // ViewModelOwner.
    val ownerDefinition: ViewModelOwner = owner()
    return getViewModel(
        ViewModelParameter(
            clazz,
            qualifier,
            parameters,
            state?.invoke(),
            ownerDefinition.store,
            ownerDefinition.stateRegistry
        )
    )
}

/**
 * State defaults to emptyState here, so a fresh empty Bundle is passed unless the caller gives
 * null; the non-inline overload defaults state to null instead.
 */
inline fun <reified T : ViewModel> Scope.viewModel(
    qualifier: Qualifier? = null,
    noinline state: (() -> Bundle)? = emptyState(),
    noinline owner: () -> ViewModelOwner,
    mode: LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED,
    noinline parameters: (() -> DefinitionParameters)? = null
): Lazy<T> {
    return lazy(mode) {
        getViewModel<T>(
            qualifier,
            state,
            owner,
            parameters
        )
    }
}

inline fun <reified T : ViewModel> Scope.getViewModel(
    qualifier: Qualifier? = null,
    noinline state: (() -> Bundle)? = emptyState(),
    noinline owner: () -> ViewModelOwner,
    noinline parameters: (() -> DefinitionParameters)?
): T {
    return getViewModel(
        qualifier,
        state,
        owner,
        T::class,
        parameters
    )
}

fun <T : ViewModel> Scope.getViewModel(
    viewModelParameters: ViewModelParameter<T>
): T {
    return resolveInstance(
        createViewModelProvider(this, viewModelParameters),
        viewModelParameters
    )
}

/**
 * Returns a lambda that builds a new Bundle on each call, so no default state instance is shared.
 */
fun emptyState(): () -> Bundle = { Bundle() }
