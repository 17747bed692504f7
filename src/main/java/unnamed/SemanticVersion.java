/*
 * Models a three-part version with each component limited to 0..255. The parts are packed into one
 * int that drives equality, hashing and ordering, and toString prints major.minor.patch.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ranges.IntRange;

/**
 * A basic version made of major, minor and patch components.
 */
public final class SemanticVersion implements Comparable<SemanticVersion> {

    public SemanticVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        // The fields are set before validation, but an out-of-range component still throws, so the
        // constructor never returns an instance with one. For 1.256.0 the message ends with "out
        // of range: 1.256.0".
        if (!(new IntRange(0, 255).contains(major)) ||
                !(new IntRange(0, 255).contains(minor)) ||
                !(new IntRange(0, 255).contains(patch))) {
            String message = "Version components are out of range: " + major + '.' + minor + '.' + patch;
            throw new IllegalArgumentException(message.toString());
        }
        // Pack the components into one int so versions compare numerically
        this.packed = (major << 16) + (minor << 8) + patch;
    }

    public final int major;
    public final int minor;
    public final int patch;

    public final int packed;

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        SemanticVersion other = o instanceof SemanticVersion ? (SemanticVersion) o : null;
        if (other == null) return false;
        if (packed != other.packed) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return packed;
    }

    @Override
    public int compareTo(SemanticVersion semanticVersion) {
        Intrinsics.checkNotNullParameter(semanticVersion, "other");
        // packed never exceeds 0xFFFFFF, so the subtraction cannot overflow. Comparing 1.9.25 with
        // 1.10.0 gives 67865 - 68096 = -231, so 1.9.25 sorts first.
        return packed - (semanticVersion.packed);
    }

    @NotNull
    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }

    @NotNull
    public static final SemanticVersion CURRENT = new SemanticVersion(1, 9, 25);
}
