package com.vallenix.android.zebraenglish.record.websocket.data

/**
 * Opens a scoring session: the text the child is to say and the session's parameters.
 */
class InitUpstreamMessage : BaseUpstreamMessage(TYPE_INIT) {
    private var text: String = ""
    private var params: Map<String, String> = emptyMap()

    fun setText(text: String) {
        this.text = text
    }

    fun setParams(params: Map<String, String>) {
        this.params = params
    }
}
