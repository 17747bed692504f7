/*
 * Converts Kotlin metadata protobuf enums for visibility and member kind into descriptor-side
 * values. Both functions are plain switches. Each listed constant maps to the same-named target,
 * and a null or unlisted input gets a fixed fallback instead of an exception.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$MemberKind;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Visibility;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProtoDescriptorMappingsKt {

    @NotNull
    public static final ForwardingWrapper toDescriptorVisibility(@Nullable ProtoBuf$Visibility visibility) {
        ForwardingWrapper protobufVisibility;
        // Null returns PRIVATE, the same result as the default branch; for example, PROTECTED
        // yields ForwardingUtils.PROTECTED.
        if (visibility == null) {
            return ForwardingUtils.PRIVATE;
        }
        // Switching on a null enum throws a NullPointerException, which is why the null check must
        // come first.
        switch (visibility) {
            case INTERNAL:
                protobufVisibility = ForwardingUtils.INTERNAL;
                break;
            case PRIVATE:
                protobufVisibility = ForwardingUtils.PRIVATE;
                break;
            case PRIVATE_TO_THIS:
                protobufVisibility = ForwardingUtils.PRIVATE_TO_THIS;
                break;
            case PROTECTED:
                protobufVisibility = ForwardingUtils.PROTECTED;
                break;
            case PUBLIC:
                protobufVisibility = ForwardingUtils.PUBLIC;
                break;
            case LOCAL:
                protobufVisibility = ForwardingUtils.LOCAL;
                break;
            default:
                protobufVisibility = ForwardingUtils.PRIVATE;
                break;
        }
        return protobufVisibility;
    }

    @NotNull
    public static final CallableMemberDescriptor.Kind toDescriptorKind(@Nullable ProtoBuf$MemberKind protoBuf$MemberKind) {
        // Null and any constant not handled below both yield DECLARATION. FAKE_OVERRIDE,
        // DELEGATION and SYNTHESIZED map one to one, and the null check keeps the switch from
        // throwing.
        if (protoBuf$MemberKind == null) {
            return CallableMemberDescriptor.Kind.DECLARATION;
        }
        switch (protoBuf$MemberKind) {
            case DECLARATION:
                return CallableMemberDescriptor.Kind.DECLARATION;
            case FAKE_OVERRIDE:
                return CallableMemberDescriptor.Kind.FAKE_OVERRIDE;
            case DELEGATION:
                return CallableMemberDescriptor.Kind.DELEGATION;
            case SYNTHESIZED:
                return CallableMemberDescriptor.Kind.SYNTHESIZED;
            default:
                return CallableMemberDescriptor.Kind.DECLARATION;
        }
    }
}
