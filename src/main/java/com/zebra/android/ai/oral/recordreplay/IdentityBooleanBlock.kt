/*
 * Returns its Boolean argument unchanged as a suspend Boolean-to-Boolean function.
 */
package com.zebra.android.ai.oral.recordreplay

internal class IdentityBooleanBlock : suspend (Boolean) -> Boolean {
    override suspend fun invoke(value: Boolean): Boolean = value
}
