/*
 * Key function that returns null whatever argument it is given.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

internal object PhoneDefaultKey : Function1<Any, Any?> {
    override fun invoke(it: Any): Any? = null
}
