/*
 * Gives type descriptors value equality keyed on the fully qualified name of their constructor,
 * while error and special constructors compare only by identity. hashCode computes its value once
 * and caches it in cachedHash. equals first rejects on a hash mismatch or a differing parameter
 * count, then checks both constructors, and leaves the final decision to the subclass's
 * matchesOther.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractTypeKey implements TypeDescriptor {
    /**
     * Zero means not yet computed, so a type whose real hash is 0 is recomputed on every call.
     */
    public int cachedHash;

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof TypeDescriptor)) {
            return false;
        }
        // A differing hash rules out equality cheaply, before any parameter list or constructor is
        // examined.
        if (other.hashCode() != this.hashCode()) {
            return false;
        }
        final TypeDescriptor type = (TypeDescriptor) other;
        if (type.getParameters().size() != getParameters().size()) {
            return false;
        }
        final TypeConstructorRef originalConstructor = getConstructor();
        final TypeConstructorRef otherConstructor = type.getConstructor();
        if (otherConstructor == null) {
            return false;
        }
        // Error and special types equal nothing but themselves, through the identity check above,
        // which matches the identity hash they get in hashCode.
        if (ErrorTypes.isError(originalConstructor) || TypeSubstitutor2.isSpecialType(originalConstructor) || ErrorTypes.isError(otherConstructor) || TypeSubstitutor2.isSpecialType(otherConstructor)) {
            return false;
        }
        return matchesOther(otherConstructor);
    }

    public abstract boolean matchesOther(@NotNull TypeConstructorRef otherConstructor);

    @Override
    public final int hashCode() {
        int result = this.cachedHash;
        if (result != 0) {
            return result;
        }
        final TypeConstructorRef cons = this.getConstructor();
        if (ErrorTypes.isError(cons) || TypeSubstitutor2.isSpecialType(cons)) {
            result = System.identityHashCode(this);
        } else {
            result = TypeSubstitutor2.getFqName(cons).name.hashCode();
        }
        this.cachedHash = result;
        return result;
    }

}
