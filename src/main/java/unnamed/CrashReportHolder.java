package unnamed;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public final class CrashReportHolder {
    /**
     * Static hook for reporter events; null means no listener is set.
     */
    @Nullable
    public static Function1<? super Reporter.Event, UnitResult> listener;
}
