/*
 * Identified state that carries a fixed non-null value; getValue returns that same object every
 * time.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConstantValueState extends IdentifiedState implements ValueHolder {
    @NotNull
    public final Object value;

    public ConstantValueState(@Nullable Identifier identifier, @NotNull Object value) {
        super(identifier);
        this.value = value;
    }

    @Override
    @NotNull
    public final Object getValue() {
        return this.value;
    }
}
