/*
 * Map key for a class loader that does not keep the loader reachable. The loader is held weakly,
 * the hash is its identity hash taken at construction, and equality compares the referenced
 * loaders by identity.
 */
package unnamed;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WeakClassLoaderKey
{
    public final int loaderHash;
    @NotNull
    public final WeakReference<ClassLoader> loaderRef;
    
    public WeakClassLoaderKey(@NotNull final ClassLoader referent) {
        this.loaderRef = new WeakReference<ClassLoader>(referent);
        this.loaderHash = System.identityHashCode(referent);
    }
    
    @Override
    public boolean equals(@Nullable final Object o) {
        // Once both referents have been collected, both get() calls return null, so the two keys
        // compare equal even though their stored hashes may differ.
        return o instanceof WeakClassLoaderKey && this.loaderRef.get() == ((WeakClassLoaderKey)o).loaderRef.get();
    }
    
    @Override
    public int hashCode() {
        return this.loaderHash;
    }
    
    @NotNull
    @Override
    public String toString() {
        final ClassLoader classLoader = this.loaderRef.get();
        String s;
        if (classLoader != null) {
            final String string = classLoader.toString();
            if ((s = string) != null) {
                return s;
            }
        }
        // Used when the loader has been collected or its toString returned null.
        s = "<null>";
        return s;
    }
}
