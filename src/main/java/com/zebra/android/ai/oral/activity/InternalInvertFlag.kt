package com.zebra.android.ai.oral.activity

// 对标识做取反。
internal suspend fun invertFlag(value: Boolean): Boolean = !value
