/*
 * A Supplier whose get calls Utf8Old.a() from the emoji2 flatbuffer package on each call.
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import java.util.function.Supplier;

public final class FlatBufferSupplier implements Supplier {
    @Override // java.util.function.Supplier
    public final Object get() {
        return Utf8Old.a();
    }
}
