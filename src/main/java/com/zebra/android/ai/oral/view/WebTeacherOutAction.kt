package com.zebra.android.ai.oral.view

/**
 * Identity transform: it returns the given ClientState unchanged.
 */
internal data object WebTeacherOutAction : (ClientState) -> ClientState {
    override fun invoke(state: ClientState): ClientState = state
}
