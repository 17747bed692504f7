/*
 * Exposes a provider of whether scrolling is under way; it reports false unless provided.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view.util

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalIsScrolling: ProvidableCompositionLocal<() -> Boolean> = compositionLocalOf { { false } }
