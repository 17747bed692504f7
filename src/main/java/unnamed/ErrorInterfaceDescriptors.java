/*
 * Builds a single interface descriptor once, during class initialization, and publishes it through
 * a static final field. The static block fills in the descriptor step by step before assigning the
 * field, so readers see it only after class initialization completes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.types.Variance;

import org.jetbrains.annotations.NotNull;

/**
 * 带有一个逆变类型参数 T 的抽象接口描述符。
 */
public final class ErrorInterfaceDescriptors {
    @NotNull
    public static final EditableClassDescriptor errorInterface;

    static {
        EditableClassDescriptor descriptor = new EditableClassDescriptor(new LazyPackageView(ErrorTypes.ERROR_MODULE, kotlin.reflect.jvm.internal.impl.builtins.f.f_2), ClassKind.INTERFACE, kotlin.reflect.jvm.internal.impl.builtins.f.g.f(), LockBasedStorageManager.e);
        // Modality and visibility are plain field writes and do not depend on the later steps.
        Modality modality = Modality.ABSTRACT;
        if (modality == null) EditableClassDescriptor.reportNullArgument(6);
        descriptor.modality = modality;
        ForwardingUtils.VisibilityKind visibility = ForwardingUtils.visibility;
        if (visibility == null) EditableClassDescriptor.reportNullArgument(9);
        descriptor.visibility = visibility;
        // The only type parameter is T at index 0, declared with IN_VARIANCE, so the interface is
        // contravariant in T.
        List<SimpleTypeParameter> typeParameterList = ListFactory.singletonList(SimpleTypeParameter.createWithDefaultBound(descriptor, Variance.IN_VARIANCE, Identifier.create("T"), 0, LockBasedStorageManager.e));
        // Type parameters may be set only once; a second attempt throws instead of replacing the
        // list.
        if (descriptor.typeParameters != null) {
            throw new IllegalStateException("Type parameters are already set for " + descriptor.getName());
        }
        descriptor.typeParameters = new ArrayList<>(typeParameterList);
        // This must run after the type parameters are stored, because the constructor receives
        // descriptor.typeParameters; built any earlier, it would receive null.
        descriptor.typeConstructor = new SimpleClassTypeConstructor(descriptor, descriptor.typeParameters, descriptor.supertypes, descriptor.storageManager);
        Set<kotlin.reflect.jvm.internal.impl.descriptors.e> emptySet = Collections.emptySet();
        if (emptySet == null) EditableClassDescriptor.reportNullArgument(13);
        for (kotlin.reflect.jvm.internal.impl.descriptors.e member : emptySet) {
            ((CallableDescriptorBase) member).setReturnType(descriptor.getDefaultType());
        }
        errorInterface = descriptor;
    }
}
