/*
 * Immutable value holding three long counters: a layout-transition sequence plus a web-command
 * generation and sequence. Equality, hashing and toString use all three fields, and both shorter
 * constructors set every counter to 0.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ViewStabilityToken {
    public final long layoutTransitionSequence;
    public final long webCommandGeneration;
    public final long webCommandSequence;

    public ViewStabilityToken() {
        this(0);
    }

    /**
     * The int argument is ignored, so this(0) and this(5) build the same token with every counter
     * at 0.
     */
    public ViewStabilityToken(int i) {
        this(0L, 0L, 0L);
    }

    public ViewStabilityToken(long l, long l2, long l3) {
        this.layoutTransitionSequence = l;
        this.webCommandGeneration = l2;
        this.webCommandSequence = l3;
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ViewStabilityToken)) {
            return false;
        }
        ViewStabilityToken that = (ViewStabilityToken) object;
        // Tokens are equal only when all three counters match; no ordering between counters is
        // checked.
        if (this.layoutTransitionSequence != that.layoutTransitionSequence) {
            return false;
        }
        if (this.webCommandGeneration != that.webCommandGeneration) {
            return false;
        }
        return this.webCommandSequence == that.webCommandSequence;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.layoutTransitionSequence) * 31;
        // The first field's hash times 31 is passed with webCommandGeneration and 31 to
        // combineHash, and webCommandSequence's hash is then added, so only the three compared
        // fields feed the result.
        return Long.hashCode(this.webCommandSequence) + ComposeCoroutineUtils.combineHash(this.webCommandGeneration, result, 31);
    }

    @NotNull
    @Override
    public final String toString() {
        // Counters 1, 2 and 3 give "ViewStabilityToken(layoutTransitionSequence=1,
        // webCommandGeneration=2, webCommandSequence=3)".
        StringBuilder sb = new StringBuilder("ViewStabilityToken(layoutTransitionSequence=").append(this.layoutTransitionSequence).append(", webCommandGeneration=").append(this.webCommandGeneration).append(", webCommandSequence=");
        sb.append(this.webCommandSequence);
        sb.append(')');
        return sb.toString();
    }
}
