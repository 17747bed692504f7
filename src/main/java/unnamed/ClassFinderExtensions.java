/*
 * Looks up a Kotlin class through a ClassFinder2 for a class id and metadata version.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClassFinderExtensions {
   @Nullable
   public static final kotlin.reflect.jvm.internal.impl.load.kotlin.i findKotlinClass(@NotNull ClassFinder2 finder, @NotNull ClassId classId, @NotNull JvmMetadataVersion jvmMetadataVersion) {
      Intrinsics.checkNotNullParameter(finder, "<this>");
      Intrinsics.checkNotNullParameter(classId, "classId");
      Intrinsics.checkNotNullParameter(jvmMetadataVersion, "jvmMetadataVersion");
      // If find returns null, the result is null; otherwise it is the FindResult's kotlinClass
      // field, passed back as is.
      ClassFinder2.Result.FindResult result = finder.find(classId, jvmMetadataVersion);
      return result != null ? result.kotlinClass : null;
   }
}
