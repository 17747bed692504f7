/*
 * A file-private no-argument function object that does nothing when invoked.
 */
package com.vallenix.android.zebraenglish.webapp.fragment

private object SlideOutAction: () -> Unit {
    override operator fun invoke() {

    }
}
