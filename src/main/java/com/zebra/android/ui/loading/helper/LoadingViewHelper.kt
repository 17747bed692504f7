/*
 * Runs a suspend data loader against a loading view, both once the activity reaches CREATED and
 * again on each retry button click. On the first load the loading state appears only if the loader
 * is still running after 500 ms, while a retry shows it at once. handleResult then hides the view
 * on success or shows the empty view on failure, but leaves the view as it is when cancelled is
 * true.
 */
package com.zebra.android.ui.loading.helper

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import com.vallenix.android.zebraenglish.util.ui.gone
import com.zebra.android.ui.ZToast
import com.zebra.android.ui.demo.activity.ZebraLoadingViewActivity
import com.zebra.android.ui.loading.ZebraLoadingView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.IntParser
import unnamed.StringResources

class LoadingViewHelper(
    val activity: ZebraLoadingViewActivity,
    val loadingView: ZebraLoadingView,
    val cancelled: Boolean,
    val dataLoader: suspend () -> Boolean
) {
    init {
        loadingView.setOnButtonClick {
            if (IntParser.isNetworkAvailable()) {
                activity.lifecycleScope.launch(Dispatchers.Main.immediate) {
                    loadingView.showLoadingView()
                    handleResult(dataLoader)
                }
            } else {
                ZToast.showResourceText(StringResources.zebra_common_error_no_network)
            }
        }
        activity.lifecycleScope.launch(Dispatchers.Main.immediate) {
            activity.whenCreated {
                // The load runs as a child job so this block can wait 500 ms and then check
                // whether it is still active. For example, a loader that finishes in 300 ms never
                // shows the loading state. When cancelled is true the block returns before the
                // delay, so the first load never shows it.
                launch(Dispatchers.Main.immediate) {
                    handleResult(dataLoader)
                }.let { job ->
                    if (cancelled) return@whenCreated
                    // 加载超过 500ms 仍未完成时才显示加载中
                    delay(500)
                    if (job.isActive) {
                        loadingView.showLoadingView()
                    }
                }
            }

        }
    }

    private suspend fun handleResult(dataLoader: suspend () -> Boolean): Boolean {
        val result = dataLoader()
        if (!cancelled) {
            if (result) {
                loadingView.gone()
            } else {
                loadingView.showEmptyView()
            }
        }
        return result
    }
}
