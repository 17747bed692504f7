/*
 * Records one timed call: its name, whether it ran on the main thread, a start time fixed at
 * construction and an end time that starts at 0 and may be set later. equals, hashCode and
 * toString all cover the same four fields.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
public final class CostTimesModel {
    @NotNull
    public final String name;
    public final boolean callOnMainThread;
    public final long startTime;
    /**
     * Mutable and part of equals and hashCode. Changing it while the object is held in a hash set
     * or used as a map key changes its hash.
     */
    public long endTime;

    public CostTimesModel(String name, boolean callOnMainThread, long startTime) {
        this.name = name;
        this.callOnMainThread = callOnMainThread;
        this.startTime = startTime;
        this.endTime = 0;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CostTimesModel)) {
            return false;
        }
        CostTimesModel other = (CostTimesModel) obj;
        return Intrinsics.areEqual(this.name, other.name) && this.callOnMainThread == other.callOnMainThread && this.startTime == other.startTime && this.endTime == other.endTime;
    }

    @Override
    public final int hashCode() {
        // Combines name, flag, start and end in that order with factor 31, as ((name*31 + flag)*31
        // + start)*31 + end, where flag is 1 or 0.
        return Long.hashCode(this.endTime) + (((this.callOnMainThread ? 1 : 0) + (this.name.hashCode() * 31)) * 31 + Long.hashCode(this.startTime)) * 31;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("CostTimesModel(name=");
        sb.append(this.name);
        sb.append(", callOnMainThread=");
        sb.append(this.callOnMainThread);
        sb.append(", startTime=");
        sb.append(this.startTime);
        sb.append(", endTime=");
        sb.append(this.endTime);
        sb.append(')');
        return sb.toString();
    }
}
