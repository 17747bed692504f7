package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralNotice
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUserMission
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import com.vallenix.android.zebraenglish.compose.util.exposure
import unnamed.DrawableIds
import unnamed.app
import unnamed.roundCorner

@Composable
fun GroupTitleView(isHD: Boolean, title: String, showDivider: Boolean, isFirst: Boolean, isLast: Boolean, alpha: Float = 1f) {
    // Only a group that is both first and last gets 24dp on either layout. HD uses 36dp otherwise.
    // Phone uses 32dp for the first group and 12dp for the rest.
    BoxWithConstraints(modifier = Modifier.padding(top = when {
        isHD -> if (isFirst && isLast) 24.dp else 36.dp
        else -> when {
            isFirst && isLast -> 24.dp
            isFirst -> 32.dp
            else -> 12.dp
        }
    })) {
        groupTitleContent(isHD, showDivider, title, alpha)
    }
}

@Composable
fun HDMissionCardView(mission: AiOralUserMission, onCardClick: () -> Unit, onActionClick: () -> Unit, onExtraClick: (() -> Unit)?) {
    // Remembered so recomposition reuses one shape instance.
    val shape = remember { RoundedCornerShape(size = 11.dp) }

    BoxWithConstraints(modifier = Modifier
        .fillMaxWidth()
        .aspectRatio(0.7735849f), contentAlignment = Alignment.Center) {
        hdMissionCardContent(shape, onExtraClick, onCardClick, onActionClick, mission)
    }
}

@Composable
fun HDScrollToTopView(scope: BoxScope, visible: Boolean, onClick: () -> Unit) {
    val enter = fadeIn() + scaleIn()
    val exit = fadeOut() + scaleOut()

    // align exists only inside BoxScope, so the caller's scope is borrowed here to pin the button
    // bottom-end.
    AnimatedVisibility(visible = visible,
        modifier = with(scope) { Modifier.align(alignment = Alignment.BottomEnd) }
            .padding(end = 36.dp, bottom = 52.dp),
        enter = enter,
        exit = exit) {
        scrollToTopContent(onClick)
    }
}

/**
 * Null extraMap gives no exposure pairs, and null keys become "". If several keys map to "", mapOf
 * keeps the last one. Pairs are rebuilt only when the extraMap reference changes.
 */
@Composable
fun LessonStartView(visible: Boolean, notice: AiOralNotice, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Exposure parameters taken from the notice's extra map
    val pairs = remember(notice.extraMap) {
        (notice.extraMap ?: mapOf()).map { Pair(it.key ?: "", it.value) }.toTypedArray()
    }

    // The first padding sits outside the rounded gradient. The second is the inset inside it. Top
    // spacing is 32dp when visible, else 16dp.
    Row(modifier = modifier
        .padding(
            start = 0.dp,
            top = if (visible) 32.dp else 16.dp,
            end = 0.dp,
            bottom = 0.dp
        )
        .fillMaxWidth()
        .roundCorner(10)
        .background(brush = Brush.horizontalGradient(
            colors = listOf(
                Color(0xFFEBF2FF), Color(0xFFF2F0FF)
            )
        ))
        .padding(
            horizontal = 16.dp,
            vertical = 12.dp
        ).exposure(false, onClick) { mapOf(*pairs) }, verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
        Row(modifier = Modifier
            .fillMaxWidth(), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            Image(painter = painterResource(id = DrawableIds.home_mission_notice_ic), contentDescription = null, modifier = Modifier.size(16.dp))
            Spacer(modifier = Modifier.width(width = 6.dp))
            // Null content renders as empty text.
            ZebraText(notice.content ?: "", color = Color(0xCC3629CC), fontSize = 14.dp.app, lineHeight = 20.dp.app)
        }
    }
}
