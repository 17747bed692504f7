/*
 * Lets a StepType be looked up by its integer code. Each constant stores its code, and the static
 * initializer indexes every constant by that code in an insertion-ordered map.
 */
package dormera.eng;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import unnamed.CompanionMarker;
import unnamed.MapUtils;

public enum StepType {
    ;
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    static final Map<Integer, StepType> typeMap;
    private final int type;

    public static final class Companion {
        private Companion() {
        }

        public Companion(CompanionMarker companionMarker) {
            this();
        }
    }

    static {
        StepType[] types = values();
        int capacity = MapUtils.mapCapacity(types.length);
        // The capacity is raised to at least 16. If two constants shared a code, put would let the
        // later one replace the earlier.
        Map<Integer, StepType> result = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (StepType stepType : types) {
            result.put(stepType.type, stepType);
        }
        typeMap = result;
    }

    private StepType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
