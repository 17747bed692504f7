package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralNotice

/**
 * Lazy list item that shows the rights description for the notice.
 */
internal class RightsDescItem(
    private val notice: AiOralNotice,
    private val isScrollingProvider: () -> Boolean
) : (LazyItemScope, Composer?, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer?, changed: Int) {
        // Skip when nothing changed since the last composition
        if ((changed and 0x51) == 16 && composer!!.skipping) {
            // composer is dereferenced only when the change bits allow skipping. In that case the
            // earlier output stays as is.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    841290842,
                    changed,
                    -1,
                    "com.vallenix.android.zebraenglish.aioral.home.mission.view.PhoneMissionListView.<anonymous>.<anonymous>.<anonymous> (MissionListViews.kt:409)"
                )
            }
            // Same fixed flag values as the lesson start item. Only notice and isScrollingProvider
            // vary.
            RightsDescView(
                false,
                notice,
                null,
                isScrollingProvider,
                composer,
                3142,
                4
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
