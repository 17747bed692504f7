/*
 * A mutable record of one connection attempt: whether it is connected, its start, success and
 * failure timestamps, and a failure reason. It provides value equality, hashing and a readable
 * string, each covering all five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class WsConnectionStat {
    /**
     * The three timestamps hold -1 until they are set, and the constructor assigns that -1 rather
     * than the field declarations.
     */
    public long failTimeStamp;
    public long startTimeStamp;
    public long successTimeStamp;
    @NotNull
    public String failReason = "";
    public boolean connected = false;

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WsConnectionStat)) {
            return false;
        }
        WsConnectionStat wsConnectionStat = (WsConnectionStat) obj;
        // Two objects are equal only when all five fields match, with failReason compared by
        // value.
        if (this.connected == wsConnectionStat.connected && this.startTimeStamp == wsConnectionStat.startTimeStamp && this.successTimeStamp == wsConnectionStat.successTimeStamp && this.failTimeStamp == wsConnectionStat.failTimeStamp && Intrinsics.areEqual(this.failReason, wsConnectionStat.failReason)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds connected, then the start, success and failure timestamps in that order, each step
        // passing through combineHash with 31. The failReason hash is added last, so the hash
        // covers the same five fields that equals compares.
        return this.failReason.hashCode() + ComposeCoroutineUtils.combineHash(this.failTimeStamp, ComposeCoroutineUtils.combineHash(this.successTimeStamp, ComposeCoroutineUtils.combineHash(this.startTimeStamp, Boolean.hashCode(this.connected) * 31, 31), 31), 31);
    }

    @Override
    @NotNull
    public final String toString() {
        // A fresh object prints as "WsConnectionStat(connected=false, startTimeStamp=-1,
        // successTimeStamp=-1, failTimeStamp=-1, failReason=" followed by the empty reason.
        StringBuilder sb = new StringBuilder("WsConnectionStat(connected=");
        sb.append(this.connected);
        sb.append(", startTimeStamp=");
        sb.append(this.startTimeStamp);
        sb.append(", successTimeStamp=");
        sb.append(this.successTimeStamp);
        sb.append(", failTimeStamp=");
        sb.append(this.failTimeStamp);
        sb.append(", failReason=");
        return AuthApiInitializer.appendStringAndChar(')', this.failReason, sb);
    }

    public WsConnectionStat() {
        // Delegates to the int constructor, so both constructors set the timestamps to -1.
        this(0);
    }

    /**
     * Leaves connected false and failReason empty from the field initializers, and sets all three
     * timestamps to -1.
     */
    public WsConnectionStat(int i) {
        this.startTimeStamp = -1L;
        this.successTimeStamp = -1L;
        this.failTimeStamp = -1L;
    }
}
