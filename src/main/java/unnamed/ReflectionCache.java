/*
 * Holds a singleton and a static, mutable MethodPair slot, which starts null. The slot pairs a
 * getter Method and a setter Method, and either may be null.
 */
package unnamed;

import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReflectionCache {
    @NotNull
    public static final ReflectionCache instance = new ReflectionCache();

    @Nullable
    public static MethodPair cache;

    public static final class MethodPair {
        @Nullable
        public final Method getMethod;

        @Nullable
        public final Method setMethod;

        public MethodPair(@Nullable Method method, @Nullable Method method2) {
            this.getMethod = method;
            this.setMethod = method2;
        }
    }
}
