package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralNotice

/**
 * Lazy list item that shows the lesson start notice with isScrollingProvider.
 */
internal class LessonStartItem(
    private val notice: AiOralNotice,
    private val isScrollingProvider: () -> Boolean
) : (LazyItemScope, Composer?, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer?, changed: Int) {
        // Skip when nothing changed since the last composition
        if ((changed and 0x51) == 16 && composer!!.skipping) {
            // composer is dereferenced only when the change bits allow skipping. A null composer
            // throws only on that path.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -895666845,
                    changed,
                    -1,
                    "com.vallenix.android.zebraenglish.aioral.home.mission.view.PhoneMissionListView.<anonymous>.<anonymous>.<anonymous> (MissionListViews.kt:403)"
                )
            }
            // The literal flag values are fixed for this item and do not depend on changed.
            LessonStartView(false, notice, null, isScrollingProvider, composer, 3142, 4)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
