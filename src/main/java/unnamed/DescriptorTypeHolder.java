/*
 * Exposes one shared token whose subclass fixes its superclass's type argument to
 * DescriptorUserData, so that type stays readable at runtime through the generic superclass.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DescriptorTypeHolder {
    @NotNull
    public static final DescriptorTypeToken typeToken = new DescriptorTypeToken();

    public static final class DescriptorTypeToken extends kotlin.reflect.jvm.internal.impl.descriptors.a.a_2<DescriptorUserData> {
    }
}
