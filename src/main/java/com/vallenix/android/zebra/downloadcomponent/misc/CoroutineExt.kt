/*
 * Launches the callback on the main dispatcher in GlobalScope and returns without waiting for it.
 */
package com.vallenix.android.zebra.downloadcomponent.misc

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun runOnUiThread(callback: () -> Unit) {
    GlobalScope.launch(Dispatchers.Main) {
        callback()
    }
}
