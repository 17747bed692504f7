/*
 * Lays out the settings body inside a BoxWithConstraints scope: a scrolling column of white cards,
 * one per entry group, then a logout button. The logout button appears only while the user is
 * logged in. EntryItemView draws each visible entry, showing the disk usage text on the
 * clear-cache row and a red dot on the about row when an update exists. Login state comes from a
 * State, so a change recomposes the rows and the button. Row taps go to onClickEntry, and logout
 * taps, debounced to 500 ms, go to onClickLogout.
 */
package com.vallenix.android.zebraenglish.aioral.home.setting.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import com.zebra.service.upgrade.UpgradeServiceApi
import unnamed.ClipUtils
import unnamed.StringResourceIds
import unnamed.addVerticalSpacer
import unnamed.toSp

class SettingBoxContent(
    private val isHD: Boolean,
    private val entryGroups: List<List<SettingEntry>>,
    private val diskUsage: String,
    private val onClickEntry: (SettingEntry) -> Unit,
    private val isLogin: State<Boolean>,
    private val onClickLogout: () -> Unit
) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        val scrollState = rememberScrollState()
        // On HD layouts each side gets a quarter of the width plus 24 dp. For example, maxWidth
        // 800 dp gives 224 dp per side and a 352 dp column. Otherwise each side gets 20 dp.
        val horizontalPadding  = if (isHD) maxWidth / 4 + 24.dp  else 20.dp

        Column (
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .padding(horizontal = horizontalPadding)
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            entryGroups.forEachIndexed { index, nextGroup ->
                if (index > 0) {
                    // The 12f gap goes only between groups, never before the first one.
                    addVerticalSpacer(12f, modifier = Modifier)
                }
                // The clip comes before the background, so the white fill stays inside the clipped
                // shape.
                Column(
                    modifier = ClipUtils.clip(Modifier.fillMaxWidth(), 10f)
                        .background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    nextGroup.forEach { entry ->
                        if (!entry.needLogin || entry.showWhenNotLogin || isLogin.value) {
                            EntryItemView(
                                entry = entry,
                                optionValue = when (entry) {
                                    // Only the clear-cache row shows a value, the disk usage
                                    // string. Every other row gets an empty string.
                                    SettingEntry.CLEAR_CACHE -> {
                                        diskUsage
                                    }

                                    else -> {
                                        ""
                                    }
                                },
                                redDot = when (entry) {
                                    SettingEntry.ABOUT -> {
                                        // The about row shows the red dot only while the upgrade
                                        // helper reports an update. Every other row never shows
                                        // one.
                                        if (UpgradeServiceApi.upgradeHelper.hasUpdate()) {
                                            true
                                        } else {
                                            false
                                        }
                                    }

                                    else -> {
                                        false
                                    }
                                },
                                onClick = onClickEntry
                            )
                        }
                    }
                }
            }

            // This 24 dp gap stays whether or not the user is logged in.
            Spacer(modifier = Modifier.height(24.dp))

            // The logout button and the spacer below it appear only while logged in.
            if (isLogin.value) {
                Box (
                    modifier = ClipUtils.clip(Modifier.fillMaxWidth().height(48.dp), 24f)
                        .background(Color.White)
                        .composed {
                            // Using composed lets remember run inside the modifier chain, so the
                            // interaction source and the last tap time persist for this button
                            // across recompositions.
                            val interactionSource = remember { MutableInteractionSource() }
                            val lastClickTime = remember { mutableStateOf(0L) }

                            // no ripple, clicks within 500 ms of the last one are ignored
                            clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                enabled = true,
                                onClickLabel = null,
                                role = null
                            ) {
                                val currentTime = System.currentTimeMillis()
                                // For example, after an accepted tap at 1000, a tap at 1300 is
                                // dropped and one at 1500 logs out. The timestamp moves only on
                                // accepted taps.
                                if (currentTime - lastClickTime.value >= 500L) {
                                    onClickLogout()
                                    lastClickTime.value = currentTime
                                }
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    ZebraText(
                        text = stringResource(id = StringResourceIds.setting_log_out),
                        color = Color(0xFF222222),
                        fontSize = 16.dp.toSp()
                    )
                }

                // This keeps the same 24 dp gap below the button as above it.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }

}
