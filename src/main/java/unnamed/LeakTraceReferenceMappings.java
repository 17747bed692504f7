/*
 * Holds two lookup tables indexed by LeakTraceReference.ReferenceType ordinal, which turn a
 * reference type into a small case number for switch branching.
 */
package unnamed;

import kshark.LeakTraceReference;

public final class LeakTraceReferenceMappings {
  /**
   * Sized from values().length so every type has a slot. ARRAY_ENTRY, STATIC_FIELD, INSTANCE_FIELD
   * and LOCAL map to 1 to 4, and any other type keeps 0.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[LeakTraceReference.ReferenceType.values().length];
  public static final int[] $EnumSwitchMapping$1;

  static {
    LeakTraceReference.ReferenceType arrayEntry = LeakTraceReference.ReferenceType.ARRAY_ENTRY;
    $EnumSwitchMapping$0[arrayEntry.ordinal()] = 1;
    LeakTraceReference.ReferenceType staticField = LeakTraceReference.ReferenceType.STATIC_FIELD;
    $EnumSwitchMapping$0[staticField.ordinal()] = 2;
    LeakTraceReference.ReferenceType instanceField = LeakTraceReference.ReferenceType.INSTANCE_FIELD;
    $EnumSwitchMapping$0[instanceField.ordinal()] = 3;
    LeakTraceReference.ReferenceType local = LeakTraceReference.ReferenceType.LOCAL;
    $EnumSwitchMapping$0[local.ordinal()] = 4;
    // The second table repeats the same mapping.
    $EnumSwitchMapping$1 = new int[LeakTraceReference.ReferenceType.values().length];
    $EnumSwitchMapping$1[arrayEntry.ordinal()] = 1;
    $EnumSwitchMapping$1[staticField.ordinal()] = 2;
    $EnumSwitchMapping$1[instanceField.ordinal()] = 3;
    $EnumSwitchMapping$1[local.ordinal()] = 4;
  }
}
