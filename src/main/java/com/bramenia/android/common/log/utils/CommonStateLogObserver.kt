package com.bramenia.android.common.log.utils

import unnamed.LogState
import unnamed.StateObservable

/** Hands the app's state, now and at each change, to the log dispatcher. */
class CommonStateLogObserver(private val observable: StateObservable<LogState>) {
    fun observe(onState: (LogState) -> Unit) = observable.observe(onState)
}
