package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes a non-null Class object for this reflective element.
 */
public interface ReflectiveClass extends ReflectiveBase {
    @NotNull
    public abstract Class<?> getReflectedClass();
}
