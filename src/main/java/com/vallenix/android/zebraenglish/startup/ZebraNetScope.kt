package com.vallenix.android.zebraenglish.startup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The scope of the network module's listeners: on the main thread, for the app's lifetime. */
fun zebraNetScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
