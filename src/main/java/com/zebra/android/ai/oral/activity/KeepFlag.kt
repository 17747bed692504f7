/*
 * Returns the given flag unchanged, as a suspending identity transform.
 */
package com.zebra.android.ai.oral.activity

suspend fun keepFlag(flag: Boolean) = flag
