/*
 * Wraps lastArg so each value the bridge passes in reaches that one-argument function unchanged.
 */
package com.vallenix.android.zebraenglish.webapp.fragment

class JsFunctionCallbackAdapter(private val lastArg: Any?) :
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        (lastArg as Function1<Any?, Unit>).invoke(p1)
    }
}
