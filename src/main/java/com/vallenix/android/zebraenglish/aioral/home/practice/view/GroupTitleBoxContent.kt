/*
 * Draws a practice group's title row: the title over an optional background image, an optional new
 * tag, and the title tag. A width-derived scale sets the outer row height and is passed to
 * layoutScale for content laid out at design size. topBarLayoutType decides whether the tag
 * follows the title or sits at the row's far end.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import com.vallenix.android.zebraenglish.aioral.home.ui.layoutScale
import com.vallenix.android.zebraenglish.compose.ui.ZebraImage
import com.vallenix.android.zebraenglish.compose.ui.ZebraImageLoader
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import com.zebra.android.common.util.DeviceUtils

import unnamed.DrawableIds
import unnamed.HorizontalSpacer
import unnamed.toSp

/**
 * Composable receiver lambda over BoxWithConstraintsScope, where entrance supplies all content and
 * onClick goes only to the title tag.
 */
internal class GroupTitleBoxContent(
    private val entrance: PracticeEntrance,
    private val onClick: () -> Unit
) : @Composable BoxWithConstraintsScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        val maxWidth = scope.maxWidth
        // On tablets the row is scaled against a 335dp design width per column.
        val scale = remember(key1 = maxWidth) {
            if (DeviceUtils.isTablet()) {
                ((maxWidth - 32.dp * 1) / 2) / 335.dp
            } else {
                1f
            }
        }
        // Reserves 24dp × scale, which is the title box's design height times the factor handed to
        // layoutScale.
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .height(24.dp * scale),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.layoutScale(scale),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier.height(24.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The image is drawn only for a non-empty URL, as a 108×12dp strip at the
                    // bottom end, and as the Box's first child it lies beneath the title.
                    if (!entrance.titleBgImageUrl.isNullOrEmpty()) {
                        ZebraImage(
                            entrance.titleBgImageUrl,
                            ZebraImageLoader.Coil,
                            Modifier
                                .size(width = 108.dp, height = 12.dp)
                                .align(Alignment.BottomEnd),
                            null,
                            ContentScale.Crop
                        )
                    }
                    // A null title renders as empty text rather than being skipped.
                    ZebraText(
                        entrance.title ?: "",
                        Modifier.align(Alignment.CenterStart),
                        1,
                        Color.Black,
                        18.dp.toSp()
                    )
                }
                // The 8dp gap is emitted only together with the new tag image.
                if (entrance.showRedDot) {
                    HorizontalSpacer(8, Modifier)
                    Image(
                        painter = painterResource(id = DrawableIds.icon_new_tag),
                        modifier = Modifier.size(width = 30.dp, height = 16.dp),
                        contentDescription = null
                    )
                }
                // Exactly one of this branch and the one below renders titleTagView, and here it
                // follows the title inline.
                if (entrance.topBarLayoutType != 2) {
                    HorizontalSpacer(8, Modifier)
                    titleTagView(entrance, onClick)
                }
            }
            if (entrance.topBarLayoutType == 2) {
                // The weighted spacer takes the leftover width, pushing the tag to the far end.
                // The tag needs its own layoutScale because it sits outside the inner row.
                Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier.layoutScale(scale),
                    contentAlignment = Alignment.TopStart
                ) {
                    titleTagView(entrance, onClick)
                }
            }
        }
    }
}
