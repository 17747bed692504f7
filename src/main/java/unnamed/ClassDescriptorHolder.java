/*
 * Contract for a named declaration with a modality. It supplies its source element, a
 * protobuf-package value, a type table and a companion object name that may be null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ClassDescriptorHolder extends NamedDeclaration, ModalityDescriptor {
    @NotNull
    SourceElement getSource();

    @NotNull
    kotlin.reflect.jvm.internal.impl.protobuf.h getProtoBytes();

    @Nullable
    DeclarationName getCompanionObjectName();

    @NotNull
    TypeTable getTypeTable();
}
