/*
 * Passes student camera and microphone positions to the host's layout presenter, and does nothing
 * when the activity is not an AiOralHost or has no presenter.
 */
package com.zebra.android.ai.oral.webapp

import com.zebra.android.ai.oral.data.MicrophonePosition
import com.zebra.android.ai.oral.data.UiLayoutPosition
import unnamed.AiOralHost

fun AiOralWebAppFragment.setStudentCameraPosition(
    position: UiLayoutPosition,
    microphonePosition: MicrophonePosition
) {
    (activity as? AiOralHost)?.uiLayoutPresenter?.setStudentCameraPosition(position, microphonePosition)
}
