package unnamed

import android.app.Application

/** The application, for helpers that have no context at hand. */
object ApplicationHolder {
    @JvmStatic
    val a: Application
        get() = AppContext.getApplication()
}
