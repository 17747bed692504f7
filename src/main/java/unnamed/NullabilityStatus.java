/*
 * Value object with two ReportLevel values and an optional SemanticVersion. It implements
 * equality, hashing and a text form over all three fields. The two-argument constructor uses one
 * level for both slots and takes the version from a bit mask.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NullabilityStatus {

    @NotNull
    public static final NullabilityStatus DEFAULT = new NullabilityStatus(ReportLevel.STRICT, 6);

    @NotNull
    public final ReportLevel reportLevelBefore;

    @Nullable
    public final SemanticVersion sinceVersion;

    @NotNull
    public final ReportLevel reportLevelAfter;

    public NullabilityStatus(@NotNull ReportLevel reportLevelBefore, @Nullable SemanticVersion sinceVersion, @NotNull ReportLevel reportLevelAfter) {
        Intrinsics.checkNotNullParameter(reportLevelBefore, "reportLevelBefore");
        Intrinsics.checkNotNullParameter(reportLevelAfter, "reportLevelAfter");
        this.reportLevelBefore = reportLevelBefore;
        this.sinceVersion = sinceVersion;
        this.reportLevelAfter = reportLevelAfter;
    }

    // Bit 1 of the mask selects the default version 1.0.0.
    public NullabilityStatus(ReportLevel reportLevel, int defaultsMask) {
        // For example, mask 4 (binary 100) leaves bit 1 clear and gives a null version, while mask
        // 2 or 6 gives 1.0.0.
        this(reportLevel, (defaultsMask & 2) != 0 ? new SemanticVersion(1, 0, 0) : null, reportLevel);
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NullabilityStatus)) {
            return false;
        }
        NullabilityStatus nullabilityStatus = (NullabilityStatus) obj;
        // Levels compare with ==. Versions compare with areEqual, which counts two nulls as equal
        // and otherwise uses equals.
        return this.reportLevelBefore == nullabilityStatus.reportLevelBefore && Intrinsics.areEqual(this.sinceVersion, nullabilityStatus.sinceVersion) && this.reportLevelAfter == nullabilityStatus.reportLevelAfter;
    }

    public final int hashCode() {
        int hashCode = this.reportLevelBefore.hashCode() * 31;
        SemanticVersion semanticVersion = this.sinceVersion;
        // The hash is (before*31 + packed)*31 + after, with 0 for a null version. It reads the
        // version's packed field, so versions that are equal must share packed for hashing to
        // agree with equals.
        return this.reportLevelAfter.hashCode() + ((hashCode + (semanticVersion == null ? 0 : semanticVersion.packed)) * 31);
    }

    @NotNull
    public final String toString() {
        // The text names the type JavaNullabilityAnnotationsStatus, not this class name.
        return "JavaNullabilityAnnotationsStatus(reportLevelBefore=" + this.reportLevelBefore + ", sinceVersion=" + this.sinceVersion + ", reportLevelAfter=" + this.reportLevelAfter + ')';
    }
}
