/*
 * State update tagged with a card instruction; it returns the state unchanged.
 */
package com.zebra.android.ai.oral.view

import com.zebra.android.ai.oral.data.ClientState

internal data class WebTeacherCardAction(val instruction: String) : (ClientState?) -> ClientState? {
    override fun invoke(state: ClientState?): ClientState? = state
}
