/*
 * Invokes the click action when one is given; a null action does nothing.
 */
package com.vallenix.android.zebraenglish.record.ui

suspend fun englishRecordButtonClick(action: (() -> Unit)?) {
    action?.invoke()
}
