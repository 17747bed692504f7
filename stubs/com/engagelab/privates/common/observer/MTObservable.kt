// Stand-in for the EngageLab push SDK (not served): the observers the app attaches to the SDK's events.
package com.engagelab.privates.common.observer

import android.content.Context
import android.os.Bundle

abstract class MTObserver {
    open fun onEvent(context: Context, what: Int, bundle: Bundle?) {}
}

class MTObservable private constructor() {
    val observers = mutableListOf<MTObserver>()

    fun observer(context: Context, observer: MTObserver) {
        observers.add(observer)
    }

    companion object {
        private val instance = MTObservable()

        @JvmStatic
        fun getInstance() = instance
    }
}
