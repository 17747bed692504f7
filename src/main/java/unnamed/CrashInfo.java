/*
 * Immutable value record of one crash, holding type, message, stack text and a millisecond
 * timestamp. It has value-based equality, hashing and a readable string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CrashInfo {
    @NotNull
    public final String message;
    @NotNull
    public final String stack;
    public final long timeStampMs;
    @NotNull
    public final String type;

    /**
     * type and message are null-checked at entry and throw if null; stack is stored as given.
     */
    public CrashInfo(@NotNull String type, @NotNull String message, @NotNull String stack, long timeStampMs) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(message, "message");

        this.type = type;
        this.message = message;
        this.stack = stack;
        this.timeStampMs = timeStampMs;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CrashInfo)) {
            return false;
        }

        // Fields are compared as type, message, stack, then timestamp, and the first difference
        // returns false.
        if (!Intrinsics.areEqual(type, ((CrashInfo) obj).type)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, ((CrashInfo) obj).message)) {
            return false;
        }
        if (!Intrinsics.areEqual(stack, ((CrashInfo) obj).stack)) {
            return false;
        }
        if (timeStampMs != ((CrashInfo) obj).timeStampMs) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from type's hash times 31, folds in message and then stack through
        // HashUtils.combine with multiplier 31, and adds the timestamp's Long hash last.
        return Long.hashCode(timeStampMs) + HashUtils.combine(HashUtils.combine(type.hashCode() * 31, 31, message), 31, stack);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder builder = new StringBuilder("CrashInfo(type=");
        builder.append(type);
        builder.append(", message=");
        builder.append(message);
        builder.append(", stack=");
        builder.append(stack);
        builder.append(", timeStampMs=");
        // Gives text such as CrashInfo(type=t, message=m, stack=s, timeStampMs=1000).
        return builder.append(timeStampMs).append(')').toString();
    }
}
