/*
 * Declares a file-private no-argument function object whose invocation does nothing.
 */
package com.vallenix.android.zebraenglish.webapp.fragment

private object SlideInAction: () -> Unit {
    override operator fun invoke() {

    }
}
