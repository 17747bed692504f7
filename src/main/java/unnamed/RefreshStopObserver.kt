/*
 * Cancels the use case's timer refresh job when the owner stops and nulls the field, so a second
 * stop does nothing.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.vallenix.android.zebraenglish.aioral.home.sale.usecase.RefreshContentUseCase

class RefreshStopObserver(
    val refreshUseCase: RefreshContentUseCase,
) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        val helper = refreshUseCase.timerRefreshHelper
        helper.timerJob?.cancel()
        helper.timerJob = null
    }
}
