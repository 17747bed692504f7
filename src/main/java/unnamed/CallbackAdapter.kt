/*
 * Wraps one untyped target so that it can act as an RxJava Function, as a FragmentResultListener,
 * or as the source of a page-attribute map. Each entry point casts target to the type it expects,
 * so calling a method that does not match the target's real type throws ClassCastException.
 */
package unnamed

import android.os.Bundle

import androidx.fragment.app.FragmentResultListener

import io.reactivex.functions.Function

class CallbackAdapter(val target: Any, val kind: Int) : Function<Any?, Any?>, FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        (target as (Any?, Any?) -> Unit).invoke(requestKey, result);
    }

    constructor(function: (Any?, Any?) -> Unit) : this(function, 2)

    override fun apply(input: Any): Any? {
        val function: (Any?) -> Any?;
        function = target as (Any?) -> Any?;
        return function.invoke(input);
    }

    /**
     * Returns a new map copied from the tracker's attributes, so later changes to the tracker do
     * not show up in it.
     */
    fun copyMap(): Map<*, *> {
        val tracker = target as PageTracker
        return tracker.attributes.toMap()
    }

}
