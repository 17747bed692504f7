/*
 * Draws a practice group's header row: title text over an optional cropped background image, an
 * optional new-tag icon, and a TitleTagView that shares the entrance and click callback. One scale
 * factor, remembered per available width, sets the outer row height and is passed to scaleContent
 * for the content. A topBarLayoutType of 2 moves TitleTagView to the row's far end; any other
 * value places it right after the title.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import com.vallenix.android.zebraenglish.aioral.home.ui.scaleContent
import com.vallenix.android.zebraenglish.compose.ui.ZebraImage
import com.vallenix.android.zebraenglish.compose.ui.ZebraImageLoader
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import com.zebra.android.common.util.DeviceUtils
import unnamed.R
import unnamed.dpToSp

class GroupTitleViewContent(private val entrance: PracticeEntrance, private val onClick: () -> Unit) {

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val maxWidth = scope.maxWidth
        // On pads the title row is scaled to half the width against a 335dp design width
        val sizeButtonUnitPx = remember(maxWidth) {
            if (DeviceUtils.isPad()) {
                val buttonWidthPx = (maxWidth - 32.dp * 1).div(2)
                buttonWidthPx / 335.dp
            } else {
                1f
            }
        }
        Row(modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .height(24.dp * sizeButtonUnitPx), verticalAlignment = Alignment.CenterVertically) {

            Row(modifier = Modifier.scaleContent(sizeButtonUnitPx), verticalAlignment = Alignment.CenterVertically) {
                Box(modifier = Modifier.height(24.dp)) {
                    // This is skipped for a null or empty URL. When present, the image lies as a
                    // 108×12dp strip at the bottom end of the title box, behind the text, which is
                    // drawn after it.
                    if (!entrance.titleBgImageUrl.isNullOrEmpty()) {
                        ZebraImage(
                            url = entrance.titleBgImageUrl,
                            loader = ZebraImageLoader.Coil,
                            modifier = Modifier
                                .size(108.dp, 12.dp)
                                .align(Alignment.BottomEnd),
                            contentScale = ContentScale.Crop,
                        )
                    }
                    // The text is drawn after the image so it sits on top, and a null title
                    // becomes an empty string.
                    ZebraText(
                        entrance.title ?: "",
                        Modifier.align(Alignment.CenterStart),
                        1,
                        Color.Black,
                        dpToSp(18.dp)
                    )
                }
                if (entrance.showRedDot) {
                    Spacer(modifier = Modifier.width(8.dp))
                    Image(
                        painter = painterResource(R.drawable.icon_new_tag),
                        contentDescription = null,
                        modifier = Modifier.size(30.dp, 16.dp)
                    )
                }
                // Only one of this branch and the one below runs, so TitleTagView appears once per
                // row.
                if (entrance.topBarLayoutType != 2) {
                    Spacer(modifier = Modifier.width(8.dp))
                    // 按钮
                    TitleTagView(entrance, onClick)
                }
            }
            if (entrance.topBarLayoutType == 2) {
                // The weighted spacer takes all remaining width and pushes the tag to the end. The
                // tag gets its own scaleContent because it sits outside the scaled inner row.
                Spacer(modifier = Modifier.weight(1f))
                Box(modifier = Modifier.scaleContent(sizeButtonUnitPx)) {
                    TitleTagView(entrance, onClick)
                }
            }
        }
    }
}
