package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Edits the constraints of this view in the ConstraintLayout that holds it: block works on a copy of
 * the layout's current constraints, which are then applied. Does nothing for a view outside one.
 */
fun View.updateConstraints(block: ConstraintSet.(View) -> Unit) {
    val parent = parent as? ConstraintLayout ?: return
    ConstraintSet().apply {
        clone(parent)
        block(this@updateConstraints)
        applyTo(parent)
    }
}
