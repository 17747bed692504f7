/*
 * Wraps the version requirements read from a Kotlin metadata requirement table, with one shared
 * EMPTY instance for tables that have none. Factory.fromTable chooses between the two by the
 * table's requirement count.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$VersionRequirement;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$VersionRequirementTable;

import org.jetbrains.annotations.NotNull;

public final class VersionRequirementList {
    @NotNull
    public static final VersionRequirementList EMPTY = new VersionRequirementList(EmptyList.INSTANCE);
    @NotNull
    public final List<ProtoBuf$VersionRequirement> requirements;

    public VersionRequirementList(List<ProtoBuf$VersionRequirement> requirements) {
        this.requirements = requirements;
    }

    public static final class Factory {
        @NotNull
        public static VersionRequirementList fromTable(@NotNull ProtoBuf$VersionRequirementTable table) {
            VersionRequirementList versionRequirementList;
            // A count of zero returns the shared EMPTY instance and allocates nothing; a table
            // with 3 requirements gets a new wrapper around its getRequirementList result.
            if (table.getRequirementCount() == 0) {
                versionRequirementList = VersionRequirementList.EMPTY;
            } else {
                List<ProtoBuf$VersionRequirement> requirements = table.getRequirementList();
                // A null list from the table throws here, so the @NotNull field never holds null.
                NullChecks.checkNotNullExpressionValue(requirements, "getRequirementList(...)");
                versionRequirementList = new VersionRequirementList(requirements);
            }
            return versionRequirementList;
        }
    }
}
