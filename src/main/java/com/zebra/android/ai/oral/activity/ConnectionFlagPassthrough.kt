package com.zebra.android.ai.oral.activity

// 原样透传标识。
internal suspend fun connectionFlagPassthrough(value: Boolean): Boolean = value
