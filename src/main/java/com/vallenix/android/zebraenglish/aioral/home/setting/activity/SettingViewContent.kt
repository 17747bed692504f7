/*
 * Bundles the login state, disk usage text, entry groups and the back, entry and logout callbacks,
 * and passes them unchanged to SettingView when invoked during composition.
 */
package com.vallenix.android.zebraenglish.aioral.home.setting.activity

import androidx.compose.runtime.Composable
import unnamed.LoginState

class SettingViewContent(
    private val loginState: LoginState,
    private val diskUsage: String,
    private val entryGroups: List<List<SettingEntry>>,
    private val onClickBack: () -> Unit,
    private val onClickEntry: (SettingEntry) -> Unit,
    private val onClickLogout: () -> Unit
) {
    @Composable
    operator fun invoke() {
        SettingView(loginState, diskUsage, entryGroups, onClickBack, onClickEntry, onClickLogout)
    }
}
