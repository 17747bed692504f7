/*
 * Represents an enum entry constant by its enum class id and entry name, and passes both to the
 * base value as a Pair. getType looks up the class in the given module and returns its default
 * type only when the class found is an enum class. Otherwise it builds an ERROR_ENUM_TYPE error
 * type that carries the class id string and the entry name, so callers always get a non-null type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

import org.jetbrains.annotations.NotNull;

public final class EnumValue extends ValueRef<Pair<? extends ClassId, ? extends Identifier>> {
    @NotNull
    public final ClassId classId;
    @NotNull
    public final Identifier enumEntryName;

    public EnumValue(@NotNull ClassId enumClassId, @NotNull Identifier enumEntryName) {
        super(new Pair<ClassId, Identifier>((ClassId) enumClassId, (Identifier) enumEntryName));
        this.classId = enumClassId;
        this.enumEntryName = enumEntryName;
    }
    
    @Override
    @NotNull
    public ByteType getType(@NotNull ModuleDescriptor module) {
        ErrorTypeKind errorTypeKind;
        String[] stringArray;
        ByteType byteType;
        Intrinsics.checkNotNullParameter(module, "module");
        ClassId classId = this.classId;
        ClassDescriptor classDescriptor = FindClassInModuleKt.a(module, classId);
        ClassDescriptor enumClassDescriptor;
        // A class that is found but is not an enum is treated the same as a missing one.
        if (classDescriptor != null && DescriptorHelper.isKindOf(classDescriptor, ClassKind.ENUM_CLASS)) {
            enumClassDescriptor = classDescriptor;
        }
        else {
            enumClassDescriptor = null;
        }
        if (enumClassDescriptor != null) {
            byteType = enumClassDescriptor.getDefaultType();
        }
        else {
            byteType = null;
        }
        if (byteType == null) {
            errorTypeKind = ErrorTypeKind.ERROR_ENUM_TYPE;
            stringArray = new String[2];
            String classIdString = classId.toString();
            Intrinsics.checkNotNullExpressionValue(classIdString, "toString(...)");
            stringArray[0] = classIdString;
            String entryNameString = this.enumEntryName.value;
            Intrinsics.checkNotNullExpressionValue(entryNameString, "toString(...)");
            stringArray[1] = entryNameString;
            // The error arguments are ordered with the class id first and the entry name second.
            byteType = ErrorTypes.createErrorType(errorTypeKind, stringArray);
        }
        return byteType;
    }
    
    @Override
    @NotNull
    public String toString() {
        // Prints the class short name, a dot and the entry, for example Color.RED for entry RED of
        // a class Color.
        return this.classId.getShortName() + "." + (Object)this.enumEntryName;
    }
}
