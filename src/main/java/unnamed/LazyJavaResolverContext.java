/*
 * Bundles the resolver components, type parameter resolver and lazily computed qualifier defaults
 * for one resolution context, and builds a type attribute object bound to this context and that
 * resolver.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class LazyJavaResolverContext {

    @NotNull
    public final ResolverComponents components;

    @NotNull
    public final Object containerDefaults;

    @NotNull
    public final Object containerDefaultsCache;

    @NotNull
    public final kotlin.reflect.jvm.internal.impl.load.java.lazy.b typeParameterResolver;

    @NotNull
    public final kotlin.reflect.jvm.internal.impl.load.java.lazy.types.a typeAttributes;

    public LazyJavaResolverContext(@NotNull ResolverComponents components, @NotNull kotlin.reflect.jvm.internal.impl.load.java.lazy.b typeParameterResolver, @NotNull LazyValue<QualifierDefaults> containerDefaults) {
        this.components = components;
        this.typeParameterResolver = typeParameterResolver;
        // Both fields hold the same LazyValue instance.
        this.containerDefaults = containerDefaults;
        this.containerDefaultsCache = containerDefaults;
        // The new object gets a reference to this context before the constructor finishes.
        this.typeAttributes = new kotlin.reflect.jvm.internal.impl.load.java.lazy.types.a(this, typeParameterResolver);
    }
}
