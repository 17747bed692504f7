/*
 * A metadata version with a strictness flag, plus CURRENT (1.9.0) and a NEXT version derived from
 * it. isCompatible tests this version against a limit: the higher of the language-derived version
 * and a readable version. The readable version is CURRENT when strict and NEXT otherwise.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class JvmMetadataVersion extends BaseVersion {
   @NotNull
   public static final JvmMetadataVersion CURRENT = new JvmMetadataVersion(new int[]{1, 9, 0}, false);
   public final boolean isStrict;
   @NotNull
   public static final JvmMetadataVersion NEXT;

   public JvmMetadataVersion(@NotNull int[] versionArray, boolean isStrict) {
      // The caller's array is copied, so later changes to it don't reach this version.
      super(Arrays.copyOf(versionArray, versionArray.length));
      Intrinsics.checkNotNullParameter(versionArray, "versionArray");
      this.isStrict = isStrict;
   }

   public final boolean isCompatible(@NotNull JvmMetadataVersion metadataVersionFromLanguageVersion) {
      Intrinsics.checkNotNullParameter(metadataVersionFromLanguageVersion, "metadataVersionFromLanguageVersion");
      BaseVersion baseVersionThatCanRead = CURRENT;
      int major = this.major;
      int minor = this.minor;
      // Version 2.0 is accepted at once when CURRENT is 1.8.
      if (major == 2 && minor == 0 && baseVersionThatCanRead.major == 1 && baseVersionThatCanRead.minor == 8) {
         return true;
      }
      if (!this.isStrict) {
         baseVersionThatCanRead = NEXT;
      }
      // the newer of the two versions is the upper limit
      JvmMetadataVersion limit = metadataVersionFromLanguageVersion;
      if (baseVersionThatCanRead.major > limit.major
            || baseVersionThatCanRead.major >= limit.major && baseVersionThatCanRead.minor > limit.minor) {
         limit = (JvmMetadataVersion) baseVersionThatCanRead;
      }
      boolean compatible = false;
      // Version 1.0 and any 0.x version are never compatible. For example, a strict 1.9 against
      // language version 1.7 gets limit 1.9; 1.9 is not above that, so the result is true.
      if ((major != 1 || minor != 0) && major != 0) {
         compatible = !(major > limit.major || major >= limit.major && minor > limit.minor);
      }
      return compatible;
   }

   static {
      // CURRENT's initializer runs first because it is declared above this block.
      int minor = CURRENT.minor;
      int major = CURRENT.major;
      // NEXT is 2.0.0 when CURRENT is 1.9; otherwise it is CURRENT's minor plus one, with patch 0.
      NEXT = major == 1 && minor == 9
            ? new JvmMetadataVersion(new int[]{2, 0, 0}, false)
            : new JvmMetadataVersion(new int[]{major, minor + 1, 0}, false);
      new JvmMetadataVersion(new int[0], false);
   }
}
