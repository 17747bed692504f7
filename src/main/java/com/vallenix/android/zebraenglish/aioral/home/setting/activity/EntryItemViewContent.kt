/*
 * Holds one setting entry with its value text and red-dot flag, and draws it through EntryItemView
 * when invoked during composition, forwarding taps to the callback.
 */
package com.vallenix.android.zebraenglish.aioral.home.setting.activity

import androidx.compose.runtime.Composable

class EntryItemViewContent(
    private val entry: SettingEntry,
    private val description: String,
    private val showNewDot: Boolean,
    private val onClick: (SettingEntry) -> Unit
) {
    @Composable
    operator fun invoke() {
        EntryItemView(entry = entry, optionValue = description, redDot = showNewDot, onClick = onClick)
    }
}
