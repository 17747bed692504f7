package unnamed;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public final class CrashReportHolder {
    /**
     * Static hook for answers that could not be converted (set from the network config at start); null means no listener is set.
     */
    @Nullable
    public static Function1<? super ApiResponse.ConvertError, kotlin.Unit> listener;
}
