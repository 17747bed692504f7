package unnamed

import android.view.View

/** Runs [action] on a tap of the view, through the app's shared click throttle (ViewClickBinder). */
fun View.setClickListener(action: () -> Unit) = ViewClickBinder.bindClick(this, action)

/** Binds a tap action to the view, as ViewClickBinder does. */
fun View.bindClick(action: () -> Unit) = ViewClickBinder.bindClick(this, action)

/** Runs [action] on a tap of the view, as ViewClickBinder does. */
fun View.onClick(action: () -> Unit) = ViewClickBinder.bindClick(this, action)
