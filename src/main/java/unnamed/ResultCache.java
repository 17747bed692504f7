/*
 * One process-wide, insertion-ordered raw LinkedHashMap, shared through a static field with no
 * synchronization.
 */
package unnamed;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class ResultCache {

    @NotNull
    public static final LinkedHashMap cache = new LinkedHashMap();
}
