/*
 * Helpers for Rive animation views: collect the AiOralRiveAnimationView instances nested in a view
 * group, set inputs on a view's first state machine, and turn off a view's outline clipping.
 */
@file:JvmName("RiveViewUtils")

package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.rive.runtime.kotlin.RiveAnimationView
import com.zebra.android.ai.oral.view.AiOralRiveAnimationView

fun ViewGroup.findRiveViews(): ArrayList<View> {
    val destination = ArrayList<View>()
    // Searched depth first; children of a matched view are not searched further.
    children.forEach { next ->
        if (next is AiOralRiveAnimationView) {
            destination.add(next)
        } else if (next is ViewGroup) {
            destination.addAll(next.findRiveViews())
        }
    }
    return destination
}

fun RiveAnimationView.fireRiveState(inputName: String) {
    // Inputs go to the first state machine only.
    val name = stateMachines.firstOrNull()?.name ?: ""
    fireState(name, inputName)
}

fun RiveAnimationView.setRiveNumberState(inputName: String, f: Float) {
    val name = stateMachines.firstOrNull()?.name ?: ""
    setNumberState(name, inputName, f)
}

fun View.removeRoundCorners() {
    outlineProvider = null
    clipToOutline = false
}
