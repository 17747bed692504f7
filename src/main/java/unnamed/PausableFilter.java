/*
 * A filter that accepts or rejects a possibly null FilterTarget and can be told to pause.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface PausableFilter {
    boolean accept(@Nullable FilterTarget target);

    void pause();
}
