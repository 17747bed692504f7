/*
 * Yields the neighbors of a callable member descriptor for a graph walk. The neighbors are the
 * collection from l(), taken either from the descriptor itself or from the one a() returns.
 */
package unnamed;

import java.util.Collection;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public final class DescriptorChildProvider implements GraphWalker.PreDownloadConfig {

    public final boolean useOriginal;

    public DescriptorChildProvider(boolean useOriginal) {
        this.useOriginal = useOriginal;
    }

    @Override
    public final Iterable getNeighbors(Object obj) {
        CallableMemberDescriptor descriptor = (CallableMemberDescriptor) obj;
        boolean useOriginal = this.useOriginal;
        Collection overridden = null;
        // When useOriginal is set, the descriptor is first replaced by a() and l() is read from
        // that.
        if (useOriginal) {
            descriptor = descriptor == null ? null : descriptor.a();
        }
        if (descriptor != null) {
            overridden = descriptor.l();
        }
        // A null descriptor or a null collection gives an empty list, so the walker always gets an
        // Iterable.
        return overridden == null ? EmptyList.INSTANCE : (Iterable) overridden;
    }
}
