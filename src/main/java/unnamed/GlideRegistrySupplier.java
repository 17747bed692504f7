/*
 * Produces the Glide registry by passing the Glide instance, module list and configurer to
 * RegistryInitializer inside a trace section. A flag that is set for the length of the call makes
 * any re-entrant get() throw an IllegalStateException.
 */
package unnamed;

import androidx.tracing.Trace;

import java.util.List;

public final class GlideRegistrySupplier implements Supplier2 {
    public final com.bumptech.glide.a glide;

    public final List modules;

    public final RegistryConfigurer registryFactory;

    /**
     * Plain field that is true only while get() is running.
     */
    public boolean isInitializing;

    public GlideRegistrySupplier(com.bumptech.glide.a glide, List modules, RegistryConfigurer registryFactory) {
        this.glide = glide;
        this.modules = modules;
        this.registryFactory = registryFactory;
    }

    @Override
    public final Object get() {
        if (this.isInitializing) {
            throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        }
        Trace.beginSection("Glide registry");
        this.isInitializing = true;
        try {
            return RegistryInitializer.initialize(this.glide, this.modules, this.registryFactory);
        } finally {
            // Clears the flag and closes the trace section even if initialization throws, so a
            // later get() can run again.
            this.isInitializing = false;
            Trace.endSection();
        }
    }
}
