package unnamed;

import org.jetbrains.annotations.NotNull;

/** Provides the name of the object. */
public interface Named {

  /**
   * Must never return null, as the annotation requires.
   */
  @NotNull
  String getName();
}
