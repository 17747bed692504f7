/*
 * A base class that forwards the display name and normalization to a wrapped Visibility delegate,
 * which must be non-null when the object is built.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public abstract class ForwardingWrapper extends ForwardingSink
{
    @NotNull
    public final Visibility delegate;
    
    public ForwardingWrapper(@NotNull final Visibility delegate) {
        super();
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }
    
    @NotNull
    @Override
    public final Visibility getDelegate() {
        return this.delegate;
    }
    
    @NotNull
    @Override
    public final String getDisplayName() {
        return this.delegate.getDisplayName();
    }
    
    @NotNull
    @Override
    public final ForwardingSink normalize() {
        // The delegate's normalized result is wrapped again, so callers get a ForwardingSink.
        return ForwardingUtils.wrap(this.delegate.normalize());
    }
}
