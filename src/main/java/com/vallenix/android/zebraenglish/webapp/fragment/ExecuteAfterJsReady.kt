/*
 * Each call first awaits fragment.waitJsReady(), then runs executeAction; a throw there skips the
 * action.
 */
package com.vallenix.android.zebraenglish.webapp.fragment

class ExecuteAfterJsReady(private val fragment: WebAppFragment, private val executeAction: () -> Unit) {

    suspend operator fun invoke() {
        fragment.waitJsReady()
        executeAction()
    }
}
