/*
 * Wraps a SingleEventLiveData as a function that sets each value it receives on it.
 */
package com.vallenix.android.zebra.lifecycle

import unnamed.SingleEventLiveData

private class SingleEventSetter(
    private val result: SingleEventLiveData<Any?>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        result.value = value
    }
}
