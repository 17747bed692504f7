/*
 * Routes a web instruction and its touchable flag to the rive target for the current layout,
 * either "left" or "topRight". In both branches, the instruction is dropped unless a target is
 * active in that slot and lists the instruction as supported. Unsupported instructions are logged
 * and reported as an event. Left-slot instructions may update the client state store before the
 * rive trigger fires, and top-right instructions set the view's touchability first. Rive failures
 * are logged, not thrown.
 */
package com.zebra.android.ai.oral.view

import unnamed.fireRiveState
import unnamed.logEvent

internal class WebTeacherInstructionHandler(private val moduleView: AiOralTeacherModuleView) {
    fun handle(pair: Pair<String, Boolean>) {
        val (instruction, touchable) = pair
        // Any other layout value matches neither branch, so the instruction is ignored without a
        // log.
        when (moduleView.viewModel.layoutState().value) {
            "left" -> {
                // An active target in the top-right slot counts as absent here.
                val activeLeftTarget = moduleView.activeTarget
                    ?.takeIf { it.slot == TeacherRiveSlot.LEFT }
                if (activeLeftTarget == null) {
                    moduleView.logger.debug("ignore web teacher instruction without active left rive: $instruction")
                    return
                }
                val riveView = activeLeftTarget.riveView
                val supportedInstructions = activeLeftTarget.supportedInstructions

                // Rejected instructions never reach the client state store or the rive view.
                if (instruction !in supportedInstructions) {
                    moduleView.logger.warn("receive illegal instruction for web teacher: $instruction")
                    logEvent(
                        "AIOral/webTeacher/unknownInstruction",
                        "instruction" to instruction,
                        "supportedInstruction" to supportedInstructions.joinToString(","),
                    )
                    return
                }
                moduleView.logger.debug("onWebTeacherInstruction: $instruction")
                // Store updates run before the rive trigger fires, so the store records out or
                // card changes even if firing later fails.
                moduleView.clientStateStore.apply {
                    when {
                        // After the state update is recorded, out also hides the teacher through
                        // the view model.
                        instruction == "out" -> {
                            updateState(WebTeacherOutAction)
                            moduleView.viewModel.hide()
                        }

                        // This is a prefix match, so any instruction that begins with show_card or
                        // hide_card is recorded. Other supported instructions only fire the rive
                        // trigger.
                        instruction.startsWith("show_card") || instruction.startsWith("hide_card") -> {
                            updateState(WebTeacherCardAction(instruction))
                        }
                    }
                }
                // runCatching keeps a rive error from escaping into the collecting flow, where it
                // would end the collector.
                runCatching { riveView.fireRiveState(instruction) }.onFailure { error ->
                    moduleView.logger.error(error)
                }
            }

            "topRight" -> {
                // The web's touchable flag takes effect only while the room is live. The left
                // branch ignores it.
                val shouldTouchable = touchable && moduleView.isLive
                // An active target in the left slot counts as absent here.
                val activeTopRightRiveTarget = moduleView.activeTarget
                    ?.takeIf { it.slot == TeacherRiveSlot.TOP_RIGHT }
                if (activeTopRightRiveTarget == null) {
                    moduleView.logger.debug("ignore teacher instruction without active top-right rive: $instruction")
                    return
                }
                val supportedInstructions = activeTopRightRiveTarget.supportedInstructions
                val riveView = activeTopRightRiveTarget.riveView
                if (instruction !in supportedInstructions) {
                    moduleView.logger.warn("receive illegal instruction for teacher: $instruction")
                    logEvent(
                        "AIOral/teacher/unknownInstruction",
                        "instruction" to instruction,
                        "supportedInstruction" to supportedInstructions.joinToString(","),
                    )
                    return
                }
                moduleView.logger.debug("onTeacherInstruction: $instruction touchable: $shouldTouchable")
                // Touchability is set before the trigger. If setting it throws, the trigger is
                // skipped and only the error is logged.
                runCatching {
                    riveView.touchable = shouldTouchable
                    riveView.fireRiveState(instruction)
                }.onFailure { error ->
                    moduleView.logger.error(error)
                }
            }
        }
    }
}
