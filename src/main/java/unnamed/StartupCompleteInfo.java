/*
 * A record of a startup run with final fields: per-task cost models, total main-thread cost time,
 * and whether the wait timed out. equals, hashCode and toString all use all three fields.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StartupCompleteInfo {
    @NotNull
    public final List<CostTimesModel> costTimesModels;
    public final long totalMainThreadCostTime;
    public final boolean isAwaitTimeout;

    /**
     * The list is stored without a copy, so later changes to it show in equals, hashCode and
     * toString.
     */
    public StartupCompleteInfo(long totalMainThreadCostTime, @NotNull List costTimesModels, boolean isAwaitTimeout) {
        Intrinsics.checkNotNullParameter(costTimesModels, "costTimesModels");
        this.costTimesModels = costTimesModels;
        this.totalMainThreadCostTime = totalMainThreadCostTime;
        this.isAwaitTimeout = isAwaitTimeout;
    }

    @Override
    @NotNull
    public final String toString() {
        return "StartupCompleteInfo(costTimesModels=" + this.costTimesModels + ", totalMainThreadCostTime=" + this.totalMainThreadCostTime + ", isAwaitTimeout=" + this.isAwaitTimeout + ')';
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StartupCompleteInfo)) {
            return false;
        }
        StartupCompleteInfo startupCompleteInfo = (StartupCompleteInfo) other;
        // The lists are compared with equals, element by element for standard lists; the time and
        // flag are compared directly.
        if (!Intrinsics.areEqual(this.costTimesModels, startupCompleteInfo.costTimesModels) || this.totalMainThreadCostTime != startupCompleteInfo.totalMainThreadCostTime || this.isAwaitTimeout != startupCompleteInfo.isAwaitTimeout) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, list hash 1, total 2 and timeout true give (31 + 2) * 31 + 1 = 1024.
        int hashCode = this.costTimesModels.hashCode() * 31;
        int combined = (hashCode + Long.hashCode(this.totalMainThreadCostTime)) * 31;
        return combined + (this.isAwaitTimeout ? 1 : 0);
    }
}
