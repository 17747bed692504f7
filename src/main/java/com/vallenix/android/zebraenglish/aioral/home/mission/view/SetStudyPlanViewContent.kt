/*
 * Renders a study-plan notice for one AiOralUnit inside a BoxWithConstraints. The notice is a
 * gradient row holding the unit's title, an optional new tag, its content text and a button, with
 * an icon composed after the row. The row's modifier hooks exposure tracking, and tapping the
 * button calls onClickStudyPlan with the unit. Every text field of the unit falls back to an empty
 * string when null. The only state is the button's remembered last click time, which each composed
 * button keeps for itself.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import com.vallenix.android.zebraenglish.compose.util.exposure

import unnamed.DrawableIds
import unnamed.toSp
import unnamed.trackUrlWithDefaultTime

internal class SetStudyPlanViewContent(
    private val isScrollingProvider: () -> Boolean,
    private val isHD: Boolean,
    private val unit: AiOralUnit,
    private val onClickStudyPlan: (AiOralUnit) -> Unit,
) {
    /**
     * Declared as an extension on BoxWithConstraintsScope so that maxWidth can be read; the row
     * and the icon are emitted as children of that box.
     */
    @Composable
    fun BoxWithConstraintsScope.Content() {
        // The if chooses only the width. Height, gradient background, padding and exposure are
        // chained onto whichever branch is taken. On exposure, extraMap entries become vararg
        // pairs: a null key becomes an empty string, and a null map sends no extras.
        val itemModifier = if(isHD){
            // Half the box width minus 6 dp; for example, a maxWidth of 360 dp gives 180 - 6 = 174
            // dp.
            val columnWidth = maxWidth / 2.0f - 3.dp * 2
            Modifier.width(columnWidth)
        }else{
            Modifier.fillMaxWidth()
        }.height(62.dp)
            .background(
                Brush.linearGradient(
                    colors = listOf(
                        Color(0xFFEBF2FF),
                        Color(0xFFF2F0FF)
                    ),
                ), RoundedCornerShape(10.dp)
            )
            .padding(start = 72.dp, end = 12.dp)
            .exposure(
                true,
                isScrollingProvider,
                onExposure = {
                    val extra = unit.extraMap?.map { Pair(it.key ?: "", it.value) }
                        ?.toTypedArray()
                        ?: emptyArray()
                    trackUrlWithDefaultTime("/expose/StudyPageNotice/enter", *extra)
                },
            )

        Row(
            modifier = itemModifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    ZebraText(
                        text = unit.title ?: "",
                        fontWeight = 1,
                        color = Color(0xFF3629CC).copy(alpha = 0.8f),
                        fontSize = 14.dp.toSp()
                    )
                    // The 6 dp gap and the 30 x 16 dp tag image appear only together, so a hidden
                    // tag leaves no stray spacing after the title.
                    if (unit.showNewTag) {
                        Spacer(modifier = Modifier.width(6.dp))
                        Image(
                            painter = painterResource(id = DrawableIds.ai_oral_mission_list_new_ic),
                            contentDescription = null,
                            modifier = Modifier
                                .width(30.dp)
                                .height(16.dp)
                        )
                    }
                }
                Spacer(modifier = Modifier.height(4.dp))
                ZebraText(
                    text = unit.content ?: "",
                    color = Color(0xFF222222).copy(alpha = 0.6f),
                    fontSize = 12.dp.toSp()
                )
            }

            // The weighted spacer takes all leftover width, which pushes the button to the end of
            // the row whatever the text length.
            Spacer(modifier = Modifier.weight(1f))
            // Inside composed, remember keeps the interaction source and the last click time
            // across recompositions of this button, and indication = null gives taps no ripple.
            val buttonModifier = Modifier
                .size(66.dp, 28.dp)
                .background(Color(0xFF846EFF), RoundedCornerShape(14.dp))
                .composed {
                    val interactionSource = remember { MutableInteractionSource() }
                    // This starts at 0, so the first tap always passes the check, because the
                    // current epoch time is far larger than 500 ms.
                    var lastClickTime by remember { mutableStateOf(0L) }
                    val debounceTime = 500L
                    clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = true,
                        onClickLabel = null,
                        role = null,
                    ) {
                        // Ignore clicks that follow the previous one within the debounce time.
                        val currentTimeMillis = System.currentTimeMillis()
                        // The window counts only from the last accepted tap. Taps at 1000, 1300
                        // and 1500 ms fire at 1000 and 1500, since the gap of 300 is under 500 and
                        // is dropped without updating lastClickTime.
                        if (currentTimeMillis - lastClickTime >= debounceTime) {
                            onClickStudyPlan(unit)
                            lastClickTime = currentTimeMillis
                        }
                    }
                }
            Box(modifier = buttonModifier, contentAlignment = Alignment.Center) {
                ZebraText(
                    text = unit.buttonText ?: "",
                    fontWeight = 1,
                    color = Color.White,
                    fontSize = 14.dp.toSp()
                )
            }
        }

        // The icon is emitted after the row in the same box, so it draws on top of the row, and at
        // 78 dp it is taller than the 62 dp row.
        Image(
            painterResource(id = DrawableIds.ai_oral_set_study_plan_ic),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp)
                .size(48.dp, 78.dp)
        )
    }
}
