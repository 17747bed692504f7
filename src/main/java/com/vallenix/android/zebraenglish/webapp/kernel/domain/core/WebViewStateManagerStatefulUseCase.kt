/*
 * Lists the states a WebView can report; JSREADY is the state the event sender waits for before
 * calling into JavaScript.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.domain.core

import androidx.annotation.Keep

class WebViewStateManagerStatefulUseCase : TabContentRefresher {
    @Keep
    enum class WebViewState {
        IDLE,
        INITIALIZING,
        INITIALED,
        LOADING,
        LOADED,
        JSREADY,
        EXECUTED,
        ERROR,
        DESTROYED
    }
}
