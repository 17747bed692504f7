/*
 * Singleton state update that marks the out instruction; it returns the state unchanged.
 */
package com.zebra.android.ai.oral.view

import com.zebra.android.ai.oral.data.ClientState

internal data object WebTeacherOutAction : (ClientState?) -> ClientState? {
    override fun invoke(state: ClientState?): ClientState? = state
}
