/*
 * Groups unrelated static helpers on a companion object beside a class that answers several
 * interfaces with fixed results. The helpers span math (clamping, truncating floor-mod,
 * interpolation), collection and string utilities, main-thread posting, URI query parsing,
 * kotlin-reflect descriptor rewriting and two reactive queue-draining loops. drainLoop calls
 * drainDone before and during each pass, while a counter in DrainState decides whether another
 * pass runs. The class holds no fields, and createStore builds a new file-backed queue on every
 * call.
 */
package unnamed

import android.graphics.PointF
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.annotation.FloatRange
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.vallenix.android.zebraenglish.mathwebview.config.X5WebViewSwitchConfig
import io.reactivex.internal.queue.MpscLinkedQueue
import java.io.File
import java.util.AbstractCollection
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Queue
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.functions.Function0
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.time.DurationUnit
import org.reactivestreams.Subscriber

open class CommonUtils2 : X5ConfigProvider, SwitchResetter, FileStoreFactory, CommonService {

  companion object {
    @JvmField
    val INSTANCE = CommonUtils2()

    @JvmField
    val DEFAULT = CommonUtils2()

    @JvmField
    val SHARED = CommonUtils2()

    @JvmStatic
    fun addNonNull(collection: AbstractCollection<Any?>, o: Any?) {
      if (o != null) collection.add(o)
    }

    @JvmStatic
    fun addPoints(f1: PointF, f2: PointF): PointF = PointF(f1.x + f2.x, f1.y + f2.y)

    @JvmStatic
    fun updateConstraints(view: View, block: ConstraintSet.(View) -> Unit) {
      val parent = view.parent
      if (parent !is ConstraintLayout) return

      // Cloning first makes block edit the parent's current constraints instead of starting from
      // an empty set.
      ConstraintSet().run {
        clone(parent)
        block(view)
        applyTo(parent)
      }
    }

    /**
     * Cancellation clears the queue and disposes. A finished source with an error clears the queue
     * and calls onError, even if items remain. A finished, empty source calls onComplete. A
     * finished source that still has items queued returns false, so those items are emitted first.
     */
    @JvmStatic
    fun drainDone(
      done: Boolean,
      empty: Boolean,
      observer: Observer2,
      queue: SimpleQueue,
      disposable: Disposable?,
      state: DrainState
    ): Boolean {
      if (state.cancelled) {
        queue.clear()
        disposable?.dispose()
        return true
      }
      if (done) {
        val error = state.error
        if (error != null) {
          queue.clear()
          disposable?.dispose()
          observer.onError(error)
          return true
        } else if (empty) {
          disposable?.dispose()
          observer.onComplete()
          return true
        }
      }
      return false
    }

    /**
     * When min exceeds max the result is always min, and clamp(5f, 0f, 3f) gives 3f.
     */
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float {
      return Math.max(min, Math.min(max, value))
    }

    /**
     * Zero or one element yields a fresh read-only list. Larger lists return the same ArrayList
     * with its capacity trimmed, so later changes to the receiver show through the result.
     */
    @JvmStatic
    fun ArrayList<Any?>.toImmutableList(): List<Any?> {
      val size = this.size
      return when (size) {
        0 -> emptyList()
        1 -> listOf(this.first())
        else -> {
          this.trimToSize()
          this
        }
      }
    }

    /**
     * TimeUnit.convert truncates toward zero and saturates at the Long bounds, so 1500
     * milliseconds converted to seconds gives 1.
     */
    @JvmStatic
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun Long.convertDuration(sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
      targetUnit.timeUnit.convert(this, sourceUnit.timeUnit)

    @JvmStatic
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun Long.convertDurationCopy(sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
      targetUnit.timeUnit.convert(this, sourceUnit.timeUnit)

    /**
     * zip stops at the shorter input, so surplus types or parameters are dropped. Each result
     * copies the old parameter's index, annotations, name, default flag, crossinline and noinline
     * flags and source, and takes newType as its type.
     */
    @JvmStatic
    fun List<ByteType>.createValueParameters(
      oldValueParameters: Collection<FunctionParameterDescriptor>,
      newOwner: kotlin.reflect.jvm.internal.impl.descriptors.e
    ): ArrayList<FunctionParameterDescriptor> {
      val zipped = this.zip(oldValueParameters)

      val result = ArrayList<FunctionParameterDescriptor>(zipped.size)
      for ((newType, oldParameter) in zipped) {
        val newIndex = oldParameter.index
        val annotations = oldParameter.annotations
        val name = oldParameter.name
        val declaresDefaultValue = oldParameter.declaresDefaultValue()
        val isCrossinline = oldParameter.isCrossinline
        val isNoinline = oldParameter.isNoinline
        val varargElementType =
          if (oldParameter.varargElementType != null) DescriptorUtilsKt.j(newOwner).k().f(newType) else null
        val source = oldParameter.source

        val parameter = kotlin.reflect.jvm.internal.impl.descriptors.impl.f(
          newOwner, null, newIndex, annotations, name, newType, declaresDefaultValue,
          isCrossinline, isNoinline, varargElementType, source
        )

        result.add(parameter)
      }

      return result
    }

    /**
     * Each pass subtracts missed from state.requested and exits only when that leaves zero, so any
     * increase made during a pass forces another pass. For example, a counter of 3 minus 1 leaves
     * missed at 2 and the loop runs again.
     */
    @JvmStatic
    fun drainLoop(
      queue: MpscLinkedQueue<Any?>,
      observer: Observer2,
      disposable: Disposable?,
      state: DrainState
    ) {
      var missed = 1

      while (!drainDone(state.done, queue.isEmpty(), observer, queue, disposable, state)) {
        while (true) {
          // done is read before polling, so a null poll after done was seen cannot hide a late
          // item.
          val d = state.done
          val v = queue.poll()
          val empty = v == null
          if (drainDone(d, empty, observer, queue, disposable, state)) {
            return
          }

          if (empty) {
            missed = state.requested.addAndGet(-missed)
            if (missed == 0) {
              return
            }
            break
          }

          state.emit(observer, v)
        }
      }
    }

    /**
     * Both operands are truncated to Int, and other must not truncate to zero, or the division
     * throws ArithmeticException. The quotient drops by one when the signs differ and the division
     * is inexact, so -7f floorMod 3f gives -7 - 3*(-3) = 2.
     */
    @JvmStatic
    fun Float.floorMod(other: Float): Int {
      val x = this.toInt()
      val y = other.toInt()
      val quotient = x / y
      val sameSign = (x xor y) >= 0
      val remainder = x % y

      return x - y * (if (!sameSign && remainder != 0) quotient - 1 else quotient)
    }

    @JvmStatic
    fun Array<StackTraceElement>.stackTraceToString(): String = buildString {
      for (frame in this@stackTraceToString) {
        append("    at ").append(frame.toString()).append("\n")
      }
    }

    /**
     * Walks up the class hierarchy to the nearest class or enum class supertype and returns its
     * static scope when it is a lazy Java static scope.
     */
    @JvmStatic
    fun findLazyMemberScope(classDescriptor: ContainingClass): kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.d? {
      // Takes the first supertype of class or enum-class kind, skipping interfaces and any type
      // for which builtins.d.x is true.
      var superClass: ContainingClass? = null
      for (supertype in classDescriptor.defaultType.typeConstructor.supertypes) {
        if (kotlin.reflect.jvm.internal.impl.builtins.d.x(supertype)) continue
        val descriptor = supertype.typeConstructor.declarationDescriptor
        if (DescriptorHelper.hasKind(descriptor, ClassKind.CLASS) || DescriptorHelper.hasKind(descriptor, ClassKind.ENUM_CLASS)) {
          superClass = descriptor as ContainingClass
          break
        }
      }
      if (superClass == null) return null

      val scope = superClass.staticScope
      // Otherwise the search repeats from that superclass until it finds a lazy scope or reaches a
      // class with no class supertype.
      return scope as? kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.d ?: findLazyMemberScope(superClass)
    }

    @JvmStatic
    fun Class<*>.startupKey(): String {
      return "com.rousetime.android_startup.defaultKey:" + this.name
    }

    @JvmStatic
    fun String?.isNullOrEmpty(): Boolean = this == null || this.length == 0

    /**
     * Linearly interpolate between [v1] and [v2] with the proportion [fraction] between them.
     */
    @JvmStatic
    fun lerp(
        v1: Float,
        v2: Float,
        @FloatRange(from = 0.0, to = 1.0) fraction: Float
    ): Float {
        return FloatMath.scaledDifferencePlus(v2, v1, fraction, v1)
    }

    @JvmStatic
    fun runDeferred(function: () -> Unit) {
      AppContextUtils.postOnMain(LambdaRunnable(function))
    }

    /**
     * The top bit of requested is a flag, and e starts with the same bit so it can be compared
     * with r directly. Returns true after completion or a stop from the cancel check, and false
     * once demand is used up.
     */
    @JvmStatic
    fun drainRequested(
      requested: Long,
      subscriber: Subscriber<Any?>,
      queue: Queue<Any?>,
      requestedCounter: AtomicLong,
      canceled: BooleanSupplier
    ): Boolean {
      var r = requested

      // The top bit is kept apart from the requested amount.
      var e = r and Long.MIN_VALUE
      while (true) {
        while (e != r) {
          // An exception from the cancel check counts as a stop once it has passed through
          // ErrorUtils.throwIfFatal.
          val stop = try {
            canceled.asBoolean
          } catch (ex: Throwable) {
            ErrorUtils.throwIfFatal(ex)
            true
          }
          if (stop) {
            return true
          }

          val t = queue.poll()

          if (t == null) {
            subscriber.onComplete()
            return true
          }

          subscriber.onNext(t)

          ++e
        }

        val stop = try {
          canceled.asBoolean
        } catch (ex: Throwable) {
          ErrorUtils.throwIfFatal(ex)
          true
        }
        if (stop) {
          return true
        }

        if (queue.isEmpty()) {
          subscriber.onComplete()
          return true
        }

        // Example: r = Long.MIN_VALUE + 3 lets three items through. If the counter is unchanged,
        // subtracting 3 leaves Long.MIN_VALUE, whose low bits are zero, so the method returns
        // false. A counter raised in the meantime resets e to the flag bit and keeps the loop
        // going.
        r = requestedCounter.get()
        if (r == e) {
          r = requestedCounter.addAndGet(-(e and Long.MAX_VALUE))
          if ((r and Long.MAX_VALUE) == 0L) {
            return false
          }
          e = r and Long.MIN_VALUE
        }
      }
    }

    /** Post an operation to run after a delay. */
    @JvmStatic
    fun postDelayed(l: Long, runnable: Function0<Unit>) {
        AppContextUtils.postOnMainDelayed(
            DelegatingRunnable(runnable), l
        )
    }

    /**
     * Only on a match is a filter built from parent plus the entry's name, wrapped again, given
     * entry and appended. Otherwise results is left unchanged.
     */
    @JvmStatic
    fun collectMatching(
        filter: NodeFilter, depth: Int, results: ArrayList<NodeFilter?>, parent: NodeFilter, entry: NodeEntry,
    ) {
        if (filter.matches(depth, entry.getName())) {
            val name = entry.getName()
            val copy = NodeFilter(parent)
            copy.names.add(name)
            val result = NodeFilter(copy)
            result.entry = entry
            results.add(result)
        }
    }

    /**
     * Parses the query parameters of the given URI and returns them in a map.
     * For any parameter keys that appear multiple times only the last value is included.
     * Any parameter keys without an = sign are mapped to an empty string value.
     *
     * @param uri URI to parse
     * @return a map of the decoded query parameters on the URI
     */
    @JvmStatic
    fun parseQueryParameters(uri: Uri): Map<String, String> {
        // The encoded query is split before decoding, so an encoded & or = cannot split a name or
        // value.
        val query = uri.encodedQuery ?: return Collections.emptyMap()

        val params = LinkedHashMap<String, String>()
        val length = query.length
        var start = 0
        // Example: "a=1&b&=x&a=2" maps a to "2" and b to "", and skips "=x" because its name is
        // empty. A repeated key keeps its first position in the map. An empty query yields an
        // empty map.
        do {
            var nextAmpersand = query.indexOf('&', start)
            var end = if (nextAmpersand != -1) nextAmpersand else length

            var separator = query.indexOf('=', start)
            // An = beyond the next & belongs to a later parameter.
            if (separator > end || separator == -1) {
                separator = end
            }

            val encodedName = query.substring(start, separator)
            if (!TextUtils.isEmpty(encodedName)) {
                val encodedValue = if (separator == end) "" else query.substring(separator + 1, end)
                params[Uri.decode(encodedName)] = Uri.decode(encodedValue)
            }

            // Move start past the ampersand.
            start = end + 1
        } while (start < length)

        return Collections.unmodifiableMap(params)
    }
  }

  override fun getSwitchConfig(): X5WebViewSwitchConfig? {
        return null
    }

    override fun resetSwitch() {
    }

  override fun createStore(file: File, capacity: Long): RumEventQueue {
    return MappedFileQueue(file, capacity)
  }
}
