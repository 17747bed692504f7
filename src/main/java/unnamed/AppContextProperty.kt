package unnamed

import android.content.Context

/** The application's context, for code that holds no context of its own. */
val appContext: Context
    get() = AppContext.getContext()
