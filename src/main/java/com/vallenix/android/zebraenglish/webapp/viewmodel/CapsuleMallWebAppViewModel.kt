/*
 * Shows capsule toy mall screens as fragments over the activity content. previewGashapon emits
 * parameters from the view model scope. observeParams adds a show fragment for each emission once
 * the activity is resumed. Because the flow keeps no replay, previews emitted before observeParams
 * runs are lost. preloadGashapon adds a preload fragment unless the ability reports it is already
 * preloaded.
 */
package com.vallenix.android.zebraenglish.webapp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.zebra.android.common.base.BaseFragment
import com.zebra.android.common.base.YtkActivity
import com.zebra.service.webapp.WebAppServiceApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject

class CapsuleMallWebAppViewModel : ViewModel() {
    val ability = WebAppServiceApi.createCapsuleMallWebAppViewModelAbility()

    /**
     * With no replay or buffer, emit suspends until all collectors take the value. Values emitted
     * with no collector are dropped.
     */
    private val paramsFlow = MutableSharedFlow<JSONObject>()

    val paramsSharedFlow = paramsFlow.asSharedFlow()

    /**
     * Holds the latest show fragment. Each emission overwrites it, and it becomes null when the
     * ability returns none.
     */
    private var toyMallFragment: BaseFragment? = null

    fun preloadGashapon(activity: YtkActivity) {
        // The block waits until the activity is resumed, so the transaction is not committed while
        // it is paused.
        activity.lifecycleScope.launchWhenResumed {
            if (!ability.isPreloaded()) {
                activity.supportFragmentManager.beginTransaction()?.apply {
                    add(android.R.id.content, ability.createCapsuleToyMallShowPreloadFragment())
                }?.commit()
            }
        }
    }

    fun observeParams(activity: YtkActivity) {
        // Each emission starts its own resume-gated block, so several previews queued while paused
        // each add a fragment on resume.
        paramsSharedFlow.onEach { params ->
            activity.lifecycleScope.launchWhenResumed {
                activity.supportFragmentManager.beginTransaction()?.apply {
                    toyMallFragment =
                        ability.createCapsuleToyMallShowFragment(params)?.also {
                            // A fragment is added only when the ability returns one. Otherwise the
                            // empty transaction is still committed.
                            add(android.R.id.content, it)
                        }
                }?.commit()
            }
        }.launchIn(activity.lifecycleScope)
    }

    fun previewGashapon(params: JSONObject) {
        viewModelScope.launch {
            paramsFlow.emit(params)
        }
    }
}
