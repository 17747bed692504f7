/*
 * Immutable value pairing a long cost with a text string, with equality, hashing and toString
 * built on both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class MessageDisc {
    public final long costs;
    @NotNull
    public final String text;

    public MessageDisc(long j, @NotNull String string) {
        // Rejects null text and reports the parameter under the name "x".
        Intrinsics.checkNotNullParameter(string, "x");
        this.costs = j;
        this.text = string;
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MessageDisc)) {
            return false;
        }
        MessageDisc that = (MessageDisc) object;
        // Both fields must match; text is compared by equals, so instances built from equal
        // strings are equal.
        if (this.costs != that.costs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, that.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * Long.hashCode(costs) + text.hashCode(), using only the fields that equals
        // compares.
        return this.text.hashCode() + (Long.hashCode(this.costs) * 31);
    }

    @NotNull
    @Override
    public final String toString() {
        // Labels the text field "x", the same name used in the null check.
        StringBuilder sb = new StringBuilder("MessageDisc(costs=").append(this.costs).append(", x=").append(this.text).append(')');
        return sb.toString();
    }
}
