/*
 * Observable property over DescriptorRendererOptionsImpl. It refuses changes by throwing in
 * beforeChange whenever the options object's a_5 flag is set, and otherwise allows them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl;

import org.jetbrains.annotations.NotNull;

public final class ReadOnlyOptionsProperty extends ObservableProperty<Object> {
    public final DescriptorRendererOptionsImpl options;

    public ReadOnlyOptionsProperty(Object object, DescriptorRendererOptionsImpl descriptorRendererOptionsImpl) {
        super(object);
        this.options = descriptorRendererOptionsImpl;
    }

    @Override // unnamed.ObservableProperty
    public final boolean beforeChange(@NotNull PropertyRef<?> kProperty, Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter(kProperty, "property");
        // The old and new values are ignored; only the flag decides whether the change is refused.
        if (this.options.a_5) {
            throw new IllegalStateException("Cannot modify readonly DescriptorRendererOptions");
        }
        return true;
    }
}
