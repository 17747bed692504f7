package com.vallenix.android.zebraenglish.aioral.home.sale.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import unnamed.toSp

/**
 * Grid item content that draws a section heading from sectionName, captured once at construction.
 */
internal class HDSaleSectionsTitleContent(
    private val sectionName: String
) : Function3<LazyGridItemScope, Composer?, Int, Unit> {
    override fun invoke(
        item: LazyGridItemScope,
        composer: Composer?,
        changed: Int
    ) {
        // When the change flags equal 16 and the composer allows skipping, the previous output is
        // kept. composer must be non-null whenever the flags match, or the !! throws.
        if ((changed and 81) == 16 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Start and end share the same guard, so trace events stay paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    385053315,
                    changed,
                    -1,
                    "com.vallenix.android.zebraenglish.aioral.home.sale.view.HDSaleSectionsContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HDSaleFragmentContent.kt:254)"
                )
            }
            // The colour 0xFF222222 has alpha FF, so the heading text is fully opaque.
            ZebraText(
                sectionName,
                null,
                1,
                androidx.compose.ui.graphics.Color(0xFF222222),
                toSp(dp = 18.dp, composer, 6),
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3456,
                0,
                131042
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

}
