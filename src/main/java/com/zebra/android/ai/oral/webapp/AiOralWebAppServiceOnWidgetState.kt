/*
 * Acts as a widget state callback that takes any value and ignores it.
 */
package com.zebra.android.ai.oral.webapp

object AiOralWebAppServiceOnWidgetState : ((Any?) -> Unit) {
    override fun invoke(data: Any?) {
    }
}
