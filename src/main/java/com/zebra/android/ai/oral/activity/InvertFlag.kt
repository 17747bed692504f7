/*
 * Returns the negated flag: true gives false, false gives true.
 */
package com.zebra.android.ai.oral.activity

suspend fun invertFlag(flag: Boolean) = !flag
