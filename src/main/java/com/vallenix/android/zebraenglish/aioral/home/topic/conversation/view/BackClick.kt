/*
 * Adapts the onClickBack lambda into a Function0 that simply forwards each call.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

internal class BackClick(private val onClickBack: () -> Unit) : Function0<Unit> {
    override fun invoke() = onClickBack()
}
