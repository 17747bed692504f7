/*
 * Receiver value that carries a package-fragment descriptor and an optional dispatch receiver. It
 * passes the receiver type and original receiver up to ReceiverValueBase and exposes the dispatch
 * receiver through DispatchReceiverProvider.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReceiverContext extends ReceiverValueBase implements DispatchReceiverProvider {
    @NotNull
    public final PackageFragmentBase descriptor;
    @Nullable
    public final Identifier dispatchReceiver;

    public ReceiverContext(@NotNull kotlin.reflect.jvm.internal.impl.descriptors.a descriptor, @NotNull ByteType receiverType, @Nullable Identifier dispatchReceiver, @Nullable OriginalReceiver original) {
        super(receiverType, original);
        cp1.f(receiverType, "receiverType");
        // The constructor accepts the wider descriptor type and casts it. Any descriptor that is
        // not a PackageFragmentBase throws ClassCastException here.
        this.descriptor = (PackageFragmentBase) descriptor;
        this.dispatchReceiver = dispatchReceiver;
    }

    @Override
    @Nullable
    public final Identifier getDispatchReceiver() {
        return this.dispatchReceiver;
    }

    @Override
    @NotNull
    public final String toString() {
        return "Cxt { " + this.descriptor + " }";
    }
}
