/*
 * Declaration contract that adds modality, narrows visibility to DeclarationVisibility, and
 * exposes external, expect and actual flags.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.Modality;

import org.jetbrains.annotations.NotNull;

public interface ModalityDescriptor extends NonRootDeclaration, VisibilityOwner {

    @Override
    @NotNull
    DeclarationVisibility getVisibility();

    @NotNull
    Modality getModality();

    boolean isExternal();

    boolean isExpect();

    boolean isActual();
}
