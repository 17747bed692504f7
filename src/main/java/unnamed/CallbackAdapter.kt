package unnamed

import android.graphics.Canvas
import android.os.Bundle

import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.fragment.app.FragmentResultListener

import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.navigation.NavigationView

import io.sentry.android.replay.capture.BufferCaptureStrategy

/**
 * Each callback casts target to the type it needs, so a target of another type fails with
 * ClassCastException when that callback fires.
 */
class CallbackAdapter(val target: Any, val kind: Int) : ValueTransformer, FragmentResultListener, CanvasCompat.CanvasOperation, DoubleFunction, SentryEventSink  {

    override fun send(scope: io.sentry.f) {
        // kind is read only here: 5 means target is a String, and any other value means a
        // BufferCaptureStrategy.
        when (kind) {
            5 -> {
                scope.p(target as String);
                return
            }
            else -> {
                val strategy: io.sentry.android.replay.capture.a = target as BufferCaptureStrategy;
                scope.d(strategy.f());
                return
            }
        }
    }

    override fun invoke(value: Double): Double {
        return Rgb.a(target as Rgb, value);
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        (target as (Any?, Any?) -> Unit).invoke(requestKey, result);
    }

    override fun run(canvas: Canvas) {
        NavigationView.a(target as NavigationView, canvas);
    }

    /**
     * Wraps a two-argument function with kind 2; onFragmentResult invokes it with the request key
     * and the bundle.
     */
    constructor(function: (Any?, Any?) -> Unit) : this(function, 2)

    override fun apply(input: Any?): Any? {
        val function1: (Any?) -> Any?;
        function1 = target as (Any?) -> Any?;
        return function1.invoke(input);
    }

    fun copyMap(): Map<*, *> {
        val tracker = target as PageTracker
        return kotlin.collections.e.K(tracker.attributes);
    }

}
