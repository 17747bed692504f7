/*
 * Models a string constant whose type is the module's built-in string type; toString starts with a
 * double quote and passes value and a closing quote to AuthApiInitializer.appendStringAndChar.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class StringValue extends ValueRef<String> {
    @Override
    public final ByteType getType(ModuleScope module) {
        NullCheck.checkParameter(module, "module");
        return module.builtIns().stringType();
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder builder = new StringBuilder("\"");
        return AuthApiInitializer.appendStringAndChar('"', value, builder);
    }

    public StringValue(Object value) {
        super(value);
    }
}
