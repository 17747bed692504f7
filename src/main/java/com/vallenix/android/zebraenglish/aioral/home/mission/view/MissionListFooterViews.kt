/*
 * Compose footers for the mission list, each stateless and drawn from fixed sizes and resources.
 * LoadMoreFailedView only passes the tap back through onClick, so the caller decides how to retry.
 * LoadingMoreView hosts a classic Lottie view inside Compose. LoadMoreFailedView and
 * LoadingMoreView are both 70dp tall, so swapping one for the other keeps the list height steady.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.ui.CommonSloganView
import com.vallenix.android.zebraenglish.aioral.home.ui.fillParentMaxWidth
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.LottieDrawable
import com.vallenix.android.zebralottie.SafeLottieAnimationView
import unnamed.DrawableIds
import unnamed.StringResourceIds
import unnamed.addVerticalSpacer
import unnamed.toSp

// This excerpt of the mission list views covers four fixed footers and states: a failed
// load-more prompt, a loading-more animation, a no-more marker and a phone group interval.
// Helpers it uses, declared in other files:
// CommonSloganView(): Unit
// Modifier.fillParentMaxWidth(value: Dp): Modifier
// addVerticalSpacer(height: Int, modifier: Modifier)
// Dp.toSp(): TextUnit
@Composable
fun LoadMoreFailedView(
    onClick: () -> Unit
) {
    // The whole full-width, 70dp row takes the tap, not just the pill, which makes the retry
    // target larger. 70dp equals LOAD_MORE_VIEW_HEIGHT, typed out here rather than taken from the
    // constant.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(70.dp)
            .noRippleAndDebouncedClickable(onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        // Pill sized 96x36dp. An 80dp corner radius is more than half the 36dp height, so the ends
        // are drawn as full semicircles.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .width(96.dp)
                .height(36.dp)
                .border(
                    0.5.dp, Color(0xFFCCCCCC), RoundedCornerShape(80.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            ZebraText(
                text = stringResource(id = StringResourceIds.ai_oral_mission_list_load_more),
                fontSize = 14.dp.toSp(),
                color = Color.Black,
                textAlign = TextAlign.Center
            )
        }
    }
}
/**
 * A Float so that .dp can be applied to it in LoadingMoreView; 70f gives 70.dp.
 */
const val LOAD_MORE_VIEW_HEIGHT = 70f

@Composable
fun LoadingMoreView() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(LOAD_MORE_VIEW_HEIGHT.dp),
        contentAlignment = Alignment.Center
    ) {
        // The animation loops for as long as this footer stays on screen.
        AndroidView(
            factory = { context ->
                SafeLottieAnimationView(context).apply {
                    // AndroidView runs this factory only when the view is first created, so
                    // loading the asset and starting playback happen once, not on every
                    // recomposition.
                    setAnimation("lottie_pull_to_refresh_colorful.json")
                    repeatCount = LottieDrawable.INFINITE
                    playAnimation()
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
    }
}

@Composable
fun NoMoreFooterView() {
    CommonSloganView()
}
/**
 * Whole number passed as the spacer height to addVerticalSpacer above the phone interval image.
 */
const val PHONE_GROUP_INTERVAL = 12

@Composable
fun PhoneGroupIntervalView() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        addVerticalSpacer(PHONE_GROUP_INTERVAL, Modifier)
        // The drawable is decorative, so its null contentDescription leaves it out of
        // accessibility. FillBounds stretches it to the 32dp height and given width without
        // keeping its aspect ratio.
        Image(
            painter = painterResource(id = DrawableIds.ai_oral_mission_list_phone_interval),
            contentDescription = null,
            modifier = Modifier
                .fillParentMaxWidth(20.dp)
                .height(32.dp),
            contentScale = ContentScale.FillBounds
        )
    }
}
