/*
 * Declares a private suspend CoroutineScope extension that takes a TransitionVideoHelper and its
 * config.
 */
package com.zebra.android.common.util

import kotlinx.coroutines.CoroutineScope
import unnamed.TransitionVideoConfig
import unnamed.TransitionVideoHelper

private suspend fun CoroutineScope.startAction(self: TransitionVideoHelper, config: TransitionVideoConfig) {
}
