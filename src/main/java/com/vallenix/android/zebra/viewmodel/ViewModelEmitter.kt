/*
 * Adds LiveData posting to SharedFlowEmitter: a value is posted only when the LiveData is mutable
 * and is dropped otherwise.
 */
package com.vallenix.android.zebra.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface ViewModelEmitter : SharedFlowEmitter {
    fun <T> LiveData<T>.postValueIfMutable(value: T) {
        // postValue hands the value to the main thread, so this may be called from background
        // threads.
        this.takeIf { it is MutableLiveData<T> }?.let { it as MutableLiveData<T> }?.postValue(value)
    }

    /** The same, for callers that are no ViewModelEmitter themselves. */
    companion object {
        fun <T> postValueIfMutable(liveData: LiveData<T>, value: T) {
            (liveData as? MutableLiveData<T>)?.postValue(value)
        }
    }
}
