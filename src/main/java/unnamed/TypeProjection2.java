/*
 * Abstract base giving every l24 projection equality, hashing and text built from
 * isMarkedNullable, getVariance and getType, which subclasses supply. equals accepts any l24, not
 * just subclasses of this class.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public abstract class TypeProjection2 implements l24 {

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof l24)) {
            return false;
        }

        l24 that = (l24) o;

        if (this.isMarkedNullable() != that.isMarkedNullable()) {
            return false;
        }
        if (this.getVariance() != that.getVariance()) {
            return false;
        }
        if (!this.getType().equals(that.getType())) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.getVariance().hashCode();
        // With variance hash h: a type for which p.n holds gives h*31+19. Otherwise a
        // marked-nullable projection gives h*31+17, and any other gives h*31 plus the type's hash.
        // Equal projections share flag, variance and type, so they always hash alike.
        if (kotlin.reflect.jvm.internal.impl.types.p.n(this.getType())) {
            result = result * 31 + 19;
        } else {
            result = result * 31 + (this.isMarkedNullable() ? 17 : this.getType().hashCode());
        }
        return result;
    }

    @Override
    public final String toString() {
        // A marked-nullable projection prints as * whatever its variance and type. INVARIANT
        // prints just the type, and other variances are prefixed.
        if (this.isMarkedNullable()) {
            return "*";
        }
        if (this.getVariance() == Variance.INVARIANT) {
            return this.getType().toString();
        }
        return this.getVariance() + " " + this.getType();
    }
}
