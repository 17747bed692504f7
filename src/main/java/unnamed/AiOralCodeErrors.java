/*
 * Holds the AI-oral room's numeric error codes as shared AiOralError constants, one public static
 * final field per code, each named after the code it wraps.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zebra.android.ai.oral.AiOralError;

import org.jetbrains.annotations.NotNull;

/**
 * The error constants are created once, in textual order, when the class loads. Each wraps its
 * code as a string.
 */
@StabilityInferred(parameters = 1)
public final class AiOralCodeErrors {

    static {
        new AiOralError("900101");
    }

    /**
     * Reading any of these fields first loads the class, which builds every constant at once, so
     * each code maps to a single instance that all callers share and can compare by reference.
     */
    @NotNull
    public static final AiOralError ERROR_900102 = new AiOralError("900102");

    @NotNull
    public static final AiOralError ERROR_900103 = new AiOralError("900103");

    @NotNull
    public static final AiOralError ERROR_900104 = new AiOralError("900104");

    @NotNull
    public static final AiOralError ERROR_900201 = new AiOralError("900201");

    @NotNull
    public static final AiOralError ERROR_900202 = new AiOralError("900202");

    @NotNull
    public static final AiOralError ERROR_900301 = new AiOralError("900301");

    @NotNull
    public static final AiOralError ERROR_900302 = new AiOralError("900302");

    @NotNull
    public static final AiOralError ERROR_900303 = new AiOralError("900303");

    static {
        new AiOralError("900401");
        new AiOralError("900402");
    }

    @NotNull
    public static final AiOralError ERROR_900403 = new AiOralError("900403");

    @NotNull
    public static final AiOralError ERROR_900404 = new AiOralError("900404");
}
