/*
 * Turns a callback that takes Unit into a no-argument lambda that calls it with Unit.
 */
package com.zebra.android.ai.oral.webapp

internal fun ChangeNativeLayoutOnChanged(callback: (Unit) -> Unit) =
    { callback(Unit) }
