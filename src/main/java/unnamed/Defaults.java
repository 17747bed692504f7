package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * No method here is abstract, so an empty anonymous implementation compiles.
 */
public interface Defaults {
  final class EmptyHolder {
    /** Shared instance without any overrides. */
    @NotNull public static final Defaults EMPTY = new Defaults() {};
  }
}
