/*
 * Reads the hprof type of each of the eight kshark primitive types in a static initializer and
 * discards the results.
 */
package unnamed;

import kshark.PrimitiveType;

import org.jetbrains.annotations.NotNull;

public final class HprofTypeInitializer {
    static {
        PrimitiveType.BOOLEAN.getHprofType();
        PrimitiveType.CHAR.getHprofType();
        PrimitiveType.FLOAT.getHprofType();
        PrimitiveType.DOUBLE.getHprofType();
        PrimitiveType.BYTE.getHprofType();
        PrimitiveType.SHORT.getHprofType();
        PrimitiveType.INT.getHprofType();
        PrimitiveType.LONG.getHprofType();
    }

    /**
     * Both constructor arguments are ignored.
     */
    public HprofTypeInitializer(@NotNull HeapRecord.DumpRecord.ArrayRecord.PrimitiveArrayRecord record, int i) {
    }
}
