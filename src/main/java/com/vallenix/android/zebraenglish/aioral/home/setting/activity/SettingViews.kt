/*
 * Compose UI for the settings screen. SettingView stacks a top gap, a title bar with a back
 * button, and a full-width area that renders SettingBoxContent from the grouped entries.
 * EntryItemView draws one tappable row for a single entry. Callbacks pass straight through to the
 * caller: back, entry and logout clicks are forwarded unchanged, and each row hands its own
 * SettingEntry back through onClick.
 */
package com.vallenix.android.zebraenglish.aioral.home.setting.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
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
import com.vallenix.android.zebraenglish.compose.ui.noRippleAndDebouncedClickable
import com.zebra.android.common.util.DeviceUtils

import unnamed.ColorIds
import unnamed.DrawableIds
import unnamed.HorizontalSpacer
import unnamed.LoginState
import unnamed.StringResourceIds
import unnamed.dpToSp

@Composable
fun SettingView(
    loginState: LoginState,
    version: String,
    data: List<List<SettingEntry>>,
    backClick: () -> Unit,
    entryClick: (SettingEntry) -> Unit,
    logoutClick: () -> Unit,
) {
    // Keyed on loginState, so a new instance rebuilds the derived value. Passing the State object
    // rather than a plain Boolean defers the read of isLogin to where SettingBoxContent uses it.
    val state = remember(loginState) {
        derivedStateOf { loginState.isLogin }
    }
    // Computed once with no key, so later recompositions reuse the first answer. Compact gives a
    // 20dp top gap and 16dp below the title; otherwise the gaps are 44dp and 12dp.
    val isCompact: Boolean = remember { DeviceUtils.isCompact() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(ColorIds.home_background_color)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(
            modifier = Modifier.height(
                if (isCompact) 20.dp else 44.dp
            )
        )

        SubpageTitleBar(
            title = stringResource(id = StringResourceIds.setting_title),
            onClickBack = backClick
        )

        Spacer(modifier = Modifier.height(if (isCompact) 16.dp else 12.dp))

        // The box takes the full width. SettingBoxContent is built on each composition and
        // rendered through with(...) { invoke() } inside this box's scope, with isHD the inverse
        // of isCompact and the version string passed as diskUsage.
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            with(
                SettingBoxContent(
                    isHD = !isCompact,
                    entryGroups = data,
                    diskUsage = version,
                    onClickEntry = entryClick,
                    isLogin = state,
                    onClickLogout = logoutClick,
                )
            ) { invoke() }
        }
    }
}

@Composable
fun EntryItemView(
    entry: SettingEntry,
    optionValue: String,
    redDot: Boolean,
    onClick: (SettingEntry) -> Unit
) {
    // Fixed 56dp row with 16dp side padding. The click shows no ripple and is debounced with a
    // 500ms window, so a quick double tap does not deliver the same entry twice.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 16.dp)
            .noRippleAndDebouncedClickable(debounceTime = 500L) {
                onClick(entry)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ZebraText(
            text = entry.title,
            color = Color(0xFF222222),
            fontSize = dpToSp(14.dp)
        )

        // The weighted spacer absorbs all leftover width, pushing the value, dot and arrow against
        // the right edge.
        Spacer(modifier = Modifier.weight(1f))

        // An empty optionValue drops both the text and its 4-unit gap, so the dot or arrow moves
        // left to fill the space.
        if (optionValue.isNotEmpty()) {
            // Same base colour as the title, but alpha 0x66 (102/255) makes it about 40% opaque.
            ZebraText(
                text = optionValue,
                color = Color(0x66222222),
                fontSize = dpToSp(14.dp)
            )

            HorizontalSpacer(4, Modifier)
        }

        if (redDot) {
            // An 8dp spacer clipped to a circle and filled with red acts as the badge.
            Spacer(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(colorResource(ColorIds.global_red10))
            )

            HorizontalSpacer(4, Modifier)
        }

        // The arrow is always drawn and is decorative, so it has no content description.
        Image(
            painter = painterResource(DrawableIds.setting_item_right_arrow),
            contentDescription = null,
            modifier = Modifier.size(12.dp)
        )
    }
}
