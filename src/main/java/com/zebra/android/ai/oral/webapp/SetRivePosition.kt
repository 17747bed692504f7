/*
 * Passes Rive and microphone positions to the host's layout presenter.
 */
package com.zebra.android.ai.oral.webapp

import com.zebra.android.ai.oral.data.MicrophonePosition
import com.zebra.android.ai.oral.data.UiLayoutPosition
import com.zebra.android.ai.oral.data.UiLayoutRiveInfo
import unnamed.AiOralHost

/**
 * Without an AiOralHost activity or presenter, the call does nothing and reports nothing.
 */
fun AiOralWebAppFragment.setRivePosition(
    position: UiLayoutPosition,
    microphonePosition: MicrophonePosition,
    riveInfo: UiLayoutRiveInfo
) {
    (activity as? AiOralHost)?.uiLayoutPresenter?.setRivePosition(position, microphonePosition, riveInfo)
}
