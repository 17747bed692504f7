package com.cytavel.kace

import android.view.View

/**
 * A component's cache of looked-up views (a) and the component it serves (b); the destroy
 * callbacks clear them.
 */
internal class AndroidExtensionsImpl {
    var a: HashMap<Int, View>? = null
    var b: Any? = null
}
