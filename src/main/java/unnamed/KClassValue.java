/*
 * Holds a class reference as a constant value and turns it into a type for a given module. The
 * value is either a LocalClass carrying a type that is already built, or a NormalClass carrying a
 * class id plus an array dimension count. getType resolves a NormalClass against the module on
 * each call. The resolved type, or an error type, becomes the single type argument of a type built
 * from a built-ins class lookup with default attributes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KClassValue extends ValueRef<KClassValue.Value> {

    /**
     * Its constructor is package-private, so only classes in this package can add kinds. getType
     * throws NoWhenBranchMatchedException for any kind other than the two nested ones.
     */
    public abstract static class Value {

        public static final class LocalClass extends Value {
            @NotNull
            public final ByteType type;

            @Override
            public boolean equals(@Nullable Object other) {
                if (this == other) return true;
                if (!(other instanceof Value.LocalClass)) return false;

                Value.LocalClass that = (Value.LocalClass) other;

                if (!Intrinsics.areEqual(type, that.type)) return false;

                return true;
            }

            @Override
            public int hashCode() {
                // Starting from 0, 31 * 0 + h leaves just the type's hash code, which matches
                // equals because equals compares only type.
                int result = 0;
                result = 31 * result + type.hashCode();
                return result;
            }

            @Override
            @NotNull
            public String toString() {
                return "LocalClass(type=" + type + ')';
            }

            public LocalClass(@NotNull ByteType type) {
                super();
                this.type = type;
            }
        }

        public static final class NormalClass extends Value {
            @NotNull
            public final ArrayTypeKey classRef;

            @Override
            public final boolean equals(@Nullable Object object) {

                if (this == object) {
                    return true;
                }
                if (!(object instanceof NormalClass)) {
                    return false;
                }

                NormalClass normalClass = (NormalClass)object;

                // equals and hashCode both rest on classRef alone, which keeps them consistent for
                // use in hash-based collections.
                if (!Intrinsics.areEqual(classRef, normalClass.classRef)) {
                    return false;
                }

                return true;
            }

            @Override
            public final int hashCode() {
                return classRef.hashCode();
            }

            @Override
            @NotNull
            public final String toString() {
                return "NormalClass(value=" + classRef + ')';
            }

            public NormalClass(@NotNull ArrayTypeKey value) {
                super();
                this.classRef = value;
            }
        }

        Value() {
        }

    }

    /**
     * Wraps the class id and dimension count in a NormalClass, so this constructor never makes a
     * LocalClass.
     */
    public KClassValue(@NotNull ClassId classId, int i) {
        super(new Value.NormalClass(new ArrayTypeKey(classId, i)));
    }

    @Override
    @NotNull
    public final ByteType getType(@NotNull ModuleDescriptor moduleDescriptor) {
        // Throws NullPointerException on a null module before any lookup happens.
        Intrinsics.checkNotNullParameter(moduleDescriptor, "module");
        kotlin.reflect.jvm.internal.impl.types.k attributes = kotlin.reflect.jvm.internal.impl.types.k.c;
        kotlin.reflect.jvm.internal.impl.builtins.d builtIns = moduleDescriptor.getBuiltIns();
        ContainingClass dk2 = builtIns.i(kotlin.reflect.jvm.internal.impl.builtins.f.a.P.g());
        Object value = this.value;
        // The stored value is cast to Value, so a value built through the Object constructor with
        // any other type fails here with ClassCastException.
        Value kind = (Value) value;
        ByteType byteType;
        if (kind instanceof Value.LocalClass) {
            byteType = ((Value.LocalClass) value).type;
        } else {
            if (!(kind instanceof Value.NormalClass)) {
                throw new NoWhenBranchMatchedException();
            }
            ArrayTypeKey classRef = ((Value.NormalClass) value).classRef;
            ClassId classID = classRef.type;
            ContainingClass descriptor = FindClassInModuleKt.a(moduleDescriptor, classID);
            int dimensions = classRef.dimensions;
            // When the module cannot find the class, the result is an error type that records the
            // class id text and the dimension count, for example "2" for two dimensions, instead
            // of an exception.
            if (descriptor == null) {
                ErrorTypeKind errorTypeKind = ErrorTypeKind.UNRESOLVED_KCLASS_CONSTANT_VALUE;
                String[] arrayOfString = new String[2];
                arrayOfString[0] = classID.toString();
                Intrinsics.checkNotNullExpressionValue(arrayOfString[0], "toString(...)");
                arrayOfString[1] = String.valueOf(dimensions);
                byteType = ErrorTypes.createErrorType(errorTypeKind, arrayOfString);
            } else {
                SimpleType defaultType = descriptor.getDefaultType();

                Intrinsics.checkNotNullExpressionValue(defaultType, "getDefaultType(...)");
                AbstractType simpleType = TypeUtilsKt.m(defaultType);

                // The type is wrapped once per dimension through the built-ins, each time with
                // invariant variance: 0 leaves the plain class type, and 2 wraps it twice.
                for (int i = 0; i < dimensions; i++) {
                    simpleType = moduleDescriptor.getBuiltIns().h(Variance.INVARIANT, simpleType);
                }
                byteType = simpleType;
            }
        }
        return KotlinTypeFactory.d(attributes, dk2, CommonHelper2.singletonList2(new TypeArgument(byteType)));
    }

    /**
     * Accepts any object, but getType later requires it to be a LocalClass or a NormalClass.
     */
    public KClassValue(Object value) {
        super(value);
    }
}
