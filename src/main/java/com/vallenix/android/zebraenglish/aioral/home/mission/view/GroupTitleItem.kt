package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit

/**
 * Lazy list header for one unit. Whether it is marked first depends on its index.
 */
internal class GroupTitleItem(
    private val unit: AiOralUnit,
    private val index: Int,
    private val firstMissionUnitIndex: Int,
    private val hasNotice: Boolean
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
                    856829463,
                    changed,
                    -1,
                    "com.vallenix.android.zebraenglish.aioral.home.mission.view.PhoneMissionListView.<anonymous>.<anonymous>.<anonymous> (MissionListViews.kt:429)"
                )
            }
            GroupTitleView(
                false,
                unit.title,
                unit.showNewTag,
                index == firstMissionUnitIndex,
                hasNotice,
                0.0f,
                composer,
                6,
                32
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
