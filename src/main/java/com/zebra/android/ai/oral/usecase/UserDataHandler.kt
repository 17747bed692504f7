/*
 * Handles incoming user data, but acts only on widget events whose event type and instruction type
 * are both 2101. Within those, the instruction "muteStart" mutes the microphone through the use
 * case and "muteEnd" unmutes it. Every other event type, instruction type or instruction passes
 * through with no effect.
 */
package com.zebra.android.ai.oral.usecase

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import unnamed.WidgetJsonUtils

internal class UserDataHandler(
    private val useCase: AiOralAgentMicControlUseCase
) : suspend (IUserData) -> Unit {

    override suspend fun invoke(userData: IUserData) {
        if (userData is WidgetEvent) {
            if (userData.widgetEventType == 2101) { // 麦克风控制指令
                val instructionType = WidgetJsonUtils.getInstructionType(userData)
                if (instructionType == 2101) {
                    when (WidgetJsonUtils.getInstruction(userData)) {
                        // 静音
                        "muteStart" -> useCase.setMicrophoneMute(true)
                        // 取消静音
                        "muteEnd" -> useCase.setMicrophoneMute(false)
                    }
                }
            }
        }
    }
}
