/*
 * A generic function type that takes eleven typed arguments and returns R, as a Kotlin
 * FunctionBase.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface ElevenArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> extends FunctionBase<R> {
   R invoke(P1 arg1, P2 arg2, P3 arg3, P4 arg4, P5 arg5, P6 arg6, P7 arg7, P8 arg8, P9 arg9, P10 arg10, P11 arg11);
}
