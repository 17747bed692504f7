/*
 * Renders the about screen as one composable column: title bar, app logo, installed version, then
 * either an upgrade button or a latest-version note, and support contact text pushed to the
 * bottom. Every user action is handed back through a callback, so the caller decides what back,
 * version, upgrade and service-line taps do; this code only lays out the content and reports taps.
 * Whether the device is a tablet, and the version name, are each read once and reused across
 * recompositions. The tablet check also picks several spacing and logo sizes.
 */
package com.vallenix.android.zebraenglish.aioral.home.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.vallenix.android.zebraenglish.aioral.home.ui.SubpageTitleBar
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import com.zebra.android.common.util.DeviceUtils

import unnamed.AppInfo
import unnamed.ColorIds
import unnamed.DrawableIds
import unnamed.StringResourceIds
import com.vallenix.android.zebraenglish.compose.ui.noRippleAndDebouncedClickable
import com.vallenix.android.zebraenglish.compose.ui.noRippleClickable
import unnamed.toSp

/**
 * The showUpgradeTip flag alone chooses between the tappable upgrade pill and the plain
 * latest-version text. The other four parameters are invoked only from the matching tap handlers
 * below.
 */
@Composable
fun AboutView(
    showUpgradeTip: Boolean,
    onVersionClick: () -> Unit,
    onServiceLineClick: () -> Unit,
    onBackClick: () -> Unit,
    onUpgradeClick: () -> Unit
) {
    // remember keeps these lookups from running again on every recomposition. The values last as
    // long as this composable stays in the composition.
    val isTablet = remember { DeviceUtils.isTablet() }
    // The text below asserts non-null with !!, so a null versionName would throw during
    // composition.
    val versionName = remember { AppInfo.getPackageInfo().versionName }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = ColorIds.home_background_color)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Top inset is 20dp on tablets and 44dp on phones.
        Spacer(
            modifier = Modifier.height(
                when (isTablet) {
                    true -> 20.dp
                    false -> 44.dp
                }
            )
        )
        SubpageTitleBar(
            title = stringResource(id = StringResourceIds.about_title),
            onClickBack = onBackClick
        )
        Spacer(
            modifier = Modifier.height(
                when (isTablet) {
                    true -> 100.dp
                    false -> 72.dp
                }
            )
        )
        // Both branches draw the same drawable. The tablet gets the smaller box, 118x100 against
        // 128x108, with nearly the same aspect ratio (1.18 vs about 1.185).
        when (isTablet) {
            true -> {
                Image(
                    painter = painterResource(id = DrawableIds.about_logo),
                    contentDescription = null,
                    modifier = Modifier.size(118.dp, 100.dp)
                )
            }
            false -> {
                Image(
                    painter = painterResource(id = DrawableIds.about_logo),
                    contentDescription = null,
                    modifier = Modifier.size(128.dp, 108.dp)
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // This uses the plain no-ripple click modifier, so version taps are not debounced, unlike
        // the upgrade pill and service line.
        ZebraText(
            text = versionName!!,
            fontSize = 14.dp.toSp(),
            color = Color(0x66222222),
            modifier = Modifier.noRippleClickable(onClick = onVersionClick)
        )
        Spacer(modifier = Modifier.height(12.dp))
        if (showUpgradeTip) {
            // The corner radius of 22dp is half the 44dp height, so the pill's ends are fully
            // round.
            Box(
                modifier = Modifier
                    .size(146.dp, 44.dp)
                    .clip(RoundedCornerShape(22.dp))
                    .background(Color.White)
                    .noRippleAndDebouncedClickable(onClick = onUpgradeClick),
            ) {
                ZebraText(
                    text = stringResource(id = StringResourceIds.upgrade_tip),
                    fontSize = 14.dp.toSp(),
                    color = Color(0xFF3629CC),
                    modifier = Modifier.align(Alignment.Center)
                )

                // This Spacer acts as a 6dp red badge dot. Padding is applied before size, so the
                // 12dp top and 16dp end insets sit outside the dot. Clip and background then cover
                // only the 6dp circle.
                Spacer(
                    modifier = Modifier
                        .padding(top = 12.dp, end = 16.dp)
                        .size(6.dp)
                        .clip(CircleShape)
                        .background(Color(0xFFFF5555))
                        .align(Alignment.TopEnd)
                )
            }
        } else {
            ZebraText(
                text = stringResource(id = StringResourceIds.already_the_latest_version),
                fontSize = 14.dp.toSp(),
                color = Color(0x66222222)
            )
        }
        // Inside the Column, weight(1f) takes all leftover height. This pushes the service line
        // and work-time text toward the bottom on any screen size.
        Spacer(modifier = Modifier.weight(1f))
        ZebraText(
            text = stringResource(id = StringResourceIds.service_line),
            fontSize = 18.dp.toSp(),
            color = colorResource(id = ColorIds.global_zebra),
            modifier = Modifier
                .noRippleAndDebouncedClickable(onClick = onServiceLineClick)
        )
        Spacer(modifier = Modifier.height(9.dp))
        ZebraText(
            text = stringResource(id = StringResourceIds.work_time),
            fontSize = 12.dp.toSp(),
            color = Color(0x66222222)
        )
        // Bottom inset is 30dp on tablets and 54dp on phones.
        Spacer(
            modifier = Modifier.height(
                when (isTablet) {
                    true -> 30.dp
                    false -> 54.dp
                }
            )
        )
    }
}
