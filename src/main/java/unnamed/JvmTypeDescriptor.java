/*
 * Converts between JVM type descriptor strings and JvmTypeRef trees. parse branches on the first
 * character: primitive letters, 'V', and '[', which recurses; anything else is read as an object
 * type. toDescriptor rebuilds the string from the tree.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

import org.jetbrains.annotations.NotNull;

public final class JvmTypeDescriptor {
    @NotNull
    public static final JvmTypeDescriptor INSTANCE = new JvmTypeDescriptor();

    /**
     * Takes an internal name without the L and ; wrapper, e.g. "java/lang/String".
     */
    public final JvmTypeRef.ObjectRef objectType(String internalName) {
        NullCheck.checkParameter(internalName, "internalName");
        return new JvmTypeRef.ObjectRef(internalName);
    }

    @NotNull
    public static JvmTypeRef parse(@NotNull String representation) {
        boolean found;
        NullCheck.checkParameter(representation, "representation");
        // The representation must be non-empty, since charAt(0) throws on "".
        char firstChar = representation.charAt(0);
        // This first pass only records whether any primitive descriptor starts with firstChar; the
        // second pass below finds that same constant.
        JvmPrimitiveType[] values = JvmPrimitiveType.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                found = false;
                break;
            }
            if (values[i].getDesc().charAt(0) == firstChar) {
                found = true;
                break;
            }
            i++;
        }
        if (found) {
            JvmPrimitiveType[] values2 = JvmPrimitiveType.values();
            int length2 = values2.length;
            int i2 = 0;
            while (true) {
                if (i2 >= length2) {
                    break;
                }
                JvmPrimitiveType jvmPrimitiveType = values2[i2];
                // E.g. "I" matches the constant whose descriptor is "I" and yields a PrimitiveRef
                // for int.
                if (jvmPrimitiveType.getDesc().charAt(0) == firstChar) {
                    return new JvmTypeRef.PrimitiveRef(jvmPrimitiveType);
                }
                i2++;
            }
        }
        if (firstChar == 'V') {
            // A PrimitiveRef with no primitive type, which toDescriptor turns back into "V".
            return new JvmTypeRef.PrimitiveRef(null);
        }
        if (firstChar == '[') {
            String substring = representation.substring(1);
            NullCheck.checkExpression(substring, "substring(...)");
            // Each leading '[' adds one array level, e.g. "[[I" becomes
            // ArrayRef(ArrayRef(PrimitiveRef)).
            return new JvmTypeRef.ArrayRef(parse(substring));
        } else if (firstChar != 'L' || !kotlin.text.d.x(representation, ';')) {
            String substring2 = representation.substring(1, representation.length() - 1);
            NullCheck.checkExpression(substring2, "substring(...)");
            return new JvmTypeRef.ObjectRef(substring2);
        } else {
            String substring3 = representation.substring(1, representation.length() - 1);
            NullCheck.checkExpression(substring3, "substring(...)");
            JvmTypeRef.ObjectRef objectRef = new JvmTypeRef.ObjectRef(substring3);
            return objectRef;
        }
    }

    @NotNull
    public static String toDescriptor(@NotNull JvmTypeRef type) {
        NullCheck.checkParameter(type, "type");
        if (type instanceof JvmTypeRef.ArrayRef) {
            // Recurses once per array level, so the "[" prefixes come out outermost first.
            return "[" + toDescriptor(((JvmTypeRef.ArrayRef) type).elementType);
        } else if (type instanceof JvmTypeRef.PrimitiveRef) {
            JvmPrimitiveType primitiveType = ((JvmTypeRef.PrimitiveRef) type).primitiveType;
            String desc = primitiveType != null ? primitiveType.getDesc() : null;
            if (desc == null) {
                return "V";
            }
            return desc;
        } else if (type instanceof JvmTypeRef.ObjectRef) {
            StringBuilder sb = new StringBuilder();
            sb.append('L');
            // Starts from 'L', then passes the internal name and ';' to
            // AuthApiInitializer.appendStringAndChar.
            return AuthApiInitializer.appendStringAndChar(';', ((JvmTypeRef.ObjectRef) type).internalName, sb);
        } else {
            // Reached only by a JvmTypeRef that is none of the three handled kinds.
            throw new NoWhenBranchMatchedException();
        }
    }
}
