/*
 * Decides whether a Sentry event was raised for an ANR. It reads the event's throwable through
 * reflection, and only an ExceptionMechanismException whose mechanism type is exactly "ANR" gives
 * true; any failure along the way, including a missing or inaccessible method, yields false
 * instead of throwing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.StabilityInferred;

import io.sentry.exception.ExceptionMechanismException;

import java.lang.reflect.Method;

import kotlin.Result;

@StabilityInferred(
        parameters = 1
)
public final class AnrDetector {
    public static boolean isAnr(io.sentry.w event) {
        Object result;
        try {
            String mechanismType = null;
            // The event's throwable is read through reflection.
            Method declaredMethod = io.sentry.s.class.getDeclaredMethod("b", null);
            declaredMethod.setAccessible(true);
            Object throwable = declaredMethod.invoke(event, null);
            ExceptionMechanismException mechanismException;
            if (throwable instanceof ExceptionMechanismException) {
                mechanismException = (ExceptionMechanismException) throwable;
            } else {
                mechanismException = null;
            }
            if (mechanismException != null) {
                io.sentry.protocol.i exceptionMechanism = mechanismException.getExceptionMechanism();
                if (exceptionMechanism != null) {
                    // Without a mechanism exception or a mechanism, mechanismType stays null and
                    // the comparison below gives false.
                    mechanismType = exceptionMechanism.a;
                }
            }
            result = Result.constructor_impl(Intrinsics.areEqual(mechanismType, "ANR"));
        } catch (Throwable e) {
            result = Result.constructor_impl(kotlin.ResultKt.createFailure(e));
        }

        // A failed Result maps to false; otherwise the Boolean held in the Result is returned.
        return (Boolean) (Result.exceptionOrNull_impl(result) != null ? Boolean.FALSE : result);
    }
}
