package unnamed

import android.view.View

/** Parks the login verify page one width off to the right once it has been laid out. */
class VerifyLayoutListener : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        v.translationX = v.width.toFloat()
    }
}
