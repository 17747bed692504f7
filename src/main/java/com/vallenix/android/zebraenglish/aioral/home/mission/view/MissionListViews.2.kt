package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUserMission
import com.vallenix.android.zebraenglish.compose.ui.ZebraImageLoader
import com.vallenix.android.zebraenglish.compose.ui.ZButton
import com.vallenix.android.zebraenglish.compose.ui.ZebraImage
import com.vallenix.android.zebraenglish.compose.ui.zebraText
import unnamed.DrawableIds
import unnamed.StringResourceIds2
import unnamed.ZButtonStyle
import unnamed.addVerticalSpacer
import unnamed.toSp

@Composable
fun BoxScope.MissionCardBackground(mission: AiOralUserMission, cardShape: RoundedCornerShape) {
    // 卡片边框
    val borderColor = rememberMissionCardBorderColor(if (mission.highlight) null else mission.normalBorderColor)
    val innerBorderColor = rememberMissionCardBorderColor(mission.innerBorderColor)
    // Created once with no keys, so it stays 10dp even if cardShape changes. The clip and the
    // inner border share it, so the border follows the clipped corners.
    val path = remember {
        RoundedCornerShape(10.dp)
    }
    // Outer border drawn with the card shape, content inset by the border width and clipped
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .matchParentSize()
            .border(
                if (mission.highlight) 1.4.dp else 1.dp,
                borderColor ?: Color.Transparent,
                cardShape
            )
            .padding(if (mission.highlight) 1.4.dp else 1.dp)
            .clip(path)
    ) {
        val cardBgImgUrl = mission.cardBgImgUrl
        val scaleType = mission.bgScaleType
        // Only the exact value "fill" stretches the image to the box. Any other value, including
        // null, scales it to the box height, and CenterEnd keeps the end edge in view when the
        // width overflows.
        val contentScale = if (scaleType == "fill") ContentScale.FillBounds else ContentScale.FillHeight
        ZebraImage(
            cardBgImgUrl,
            ZebraImageLoader.Coil,
            Modifier.fillMaxSize(),
            contentScale
        )
        // This is drawn after the image so it sits on top of it. A null color draws no inner
        // border.
        if (innerBorderColor != null) {
            Spacer(Modifier.matchParentSize().border(1.4f.dp, innerBorderColor, path))
        }
    }
}
/**
 * Centered prompt with an icon, a fixed-size login button and a hint line. onClickLogin fires from
 * the button only.
 */
@Composable
fun MissionListLoginView(onClickLogin: () -> Unit) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painterResource(DrawableIds.home_mission_login_ic), null, Modifier.size(140.dp))
            addVerticalSpacer(8, Modifier)
            ZButton(
                text = stringResource(StringResourceIds2.home_mission_click_to_login),
                style = ZButtonStyle.PRIMARY,
                modifier = Modifier.width(164.dp).height(48.dp),
                cornerRadius = 24.dp,
                onClick = onClickLogin
            )
            addVerticalSpacer(16, Modifier)
            zebraText(
                text = stringResource(StringResourceIds2.home_mission_login_to_learn),
                color = Color(4280427042).copy(alpha = 0.4f),
                fontSize = 14.dp.toSp()
            )
        }
    }
}
