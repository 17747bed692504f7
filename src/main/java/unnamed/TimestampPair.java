/*
 * Holds two Kotlin suppliers of long values in final fields. Nothing here invokes them, so each
 * value is computed only when a reader calls its supplier.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TimestampPair {

    public final Function0<Long> firstSupplier;

    public final Function0<Long> secondSupplier;

    public TimestampPair(Function0<Long> firstSupplier, Function0<Long> secondSupplier) {
        this.firstSupplier = firstSupplier;
        this.secondSupplier = secondSupplier;
    }
}
