/*
 * Acts as a widget event callback that takes any value and ignores it.
 */
package com.zebra.android.ai.oral.webapp

object AiOralWebAppServiceOnWidgetEvent : ((Any?) -> Unit) {
    override fun invoke(data: Any?) {
    }
}
