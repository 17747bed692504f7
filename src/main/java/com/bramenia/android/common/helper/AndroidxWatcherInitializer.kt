/*
 * Lazy-initializer function object that returns a new AndroidxFragmentWatcher on each invocation.
 */
package com.bramenia.android.common.helper

import unnamed.AndroidxFragmentWatcher

internal object AndroidxWatcherInitializer : Function0<AndroidxFragmentWatcher> {

    override fun invoke(): AndroidxFragmentWatcher {

        return AndroidxFragmentWatcher()
    }
}
