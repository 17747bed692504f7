/*
 * Supplies a () -> Boolean that always returns false, as one shared instance.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

private object ScrollAlwaysFalse : () -> Boolean {
    override fun invoke(): Boolean = false
}
