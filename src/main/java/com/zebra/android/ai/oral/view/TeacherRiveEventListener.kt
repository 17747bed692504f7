/*
 * Forwards Rive events from one animation view to the teacher module, but only while that view is
 * the module's active target in its own slot; events from any other view are dropped. The event
 * name is dispatched to the view model at once, and onTeacherRiveEvent then runs in the module's
 * lifecycle scope.
 */
package com.zebra.android.ai.oral.view

import androidx.lifecycle.lifecycleScope
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.RiveEvent
import kotlinx.coroutines.launch
import unnamed.BizLoggable

class TeacherRiveEventListener(
    val teacherModuleView: AiOralTeacherModuleView,
    val slot: TeacherRiveSlot,
    val riveAnimationView: AiOralRiveAnimationView
) : RiveFileController.RiveEventListener {
    override fun notifyEvent(event: RiveEvent) {
        val activeRive = teacherModuleView.activeTarget
        // Only the rive view currently active in this slot forwards its events
        if (activeRive != null && activeRive.slot == slot && activeRive.riveView == riveAnimationView) {
            // The name appears only in the log: LEFT logs as the web teacher, and every other slot
            // logs under the second name.
            val name= if(slot == TeacherRiveSlot.LEFT) {
                "webTeacherAnimationView"
            }else{
                "riveAnimationView"
            }
            BizLoggable.logger(teacherModuleView)
                .info("${name} notifyEvent: ${event.name}")
            teacherModuleView.viewModel.riveEvents.dispatch(event.name)
            // The follow-up runs later on the lifecycle scope and is skipped when the module has
            // no lifecycle owner.
            teacherModuleView.findLifecycleOwner()?.lifecycleScope?.launch {
                onTeacherRiveEvent(teacherModuleView, slot, event, riveAnimationView)
            }
        }
    }
}
