/*
 * Adds View and ViewGroup extensions for layout callbacks, coordinates and reordering.
 * addLayoutCallback attaches a global-layout watcher and an attach-state listener that share one
 * reference. The other functions work only through the view's current parent.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewTreeObserver

import kotlin.jvm.internal.Ref

@JvmField
val defaultFlag: Int = 0.also {
    DimensionUtils.dpToPx(6)
}

public fun ViewGroup.addLayoutCallback(callback: () -> Unit) {
    // The watcher is kept in a Ref that is also handed to AttachStateListener, so that listener
    // reaches the same instance registered on the observer here.
    val globalLayoutListener = Ref.ObjectRef<GlobalLayoutWatcher?>()
    globalLayoutListener.element = GlobalLayoutWatcher(this, callback)
    val viewTreeObserver = viewTreeObserver
    viewTreeObserver.addOnGlobalLayoutListener(
        globalLayoutListener.element as ViewTreeObserver.OnGlobalLayoutListener
    )

    addOnAttachStateChangeListener(AttachStateListener(this, globalLayoutListener))
}

public fun View.getRelativeLocation(parent: ViewGroup): Pair<Int, Int> {
    val visibleFrame = Rect()
    // The rect starts in this view's own coordinates and is then mapped into parent's. parent must
    // be an ancestor of this view, or offsetDescendantRectToMyCoords throws
    // IllegalArgumentException.
    getDrawingRect(visibleFrame)
    parent.offsetDescendantRectToMyCoords(this, visibleFrame)
    return visibleFrame.left to (visibleFrame.top)
}


public fun View.detachFromParent() {
    val parent: ViewParent? = this.parent
    // A view with no parent, or with a parent that is not a ViewGroup, is left as it is.
    if (parent is ViewGroup) {
        parent.removeView(this)
    }
}

/**
 * Brings every sibling placed before this view to the front, leaving this view at the back.
 */
public fun View.moveToBack() {
    val parentView = this.parent as? ViewGroup
    (0 until (parentView?.indexOfChild(this) ?: 0))
        .map { parentView?.getChildAt(it) }.forEach {
            if (parentView != null)
                parentView.bringChildToFront(it)
        }
}
