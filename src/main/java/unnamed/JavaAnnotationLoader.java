/*
 * Subclass of the Kotlin reflection class a that fills four of its hooks for an argument cast to
 * hd. Hook a walks every value argument and gathers results through collectEnumEntries, limited to
 * the argument keyed by ks1.b when z is true. e returns c() of the argument; f and g both look up
 * DescriptorUtilsKt.d, f requiring a result and g turning a missing one into an empty list.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeEnhancementState;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

import org.jetbrains.annotations.NotNull;

public final class JavaAnnotationLoader extends kotlin.reflect.jvm.internal.impl.load.java.a {
    public JavaAnnotationLoader(@NotNull JavaTypeEnhancementState javaTypeEnhancementState) {
        super(javaTypeEnhancementState);
    }

    // Flattens nested array values and collects the entries of enum values.
    public static List collectEnumEntries(ValueRef valueRef) {
        // Recursion: each element of the mg value's a_5 is itself a ValueRef, so nested arrays
        // flatten into one list in element order.
        if (valueRef instanceof mg) {
            Iterable iterable = (Iterable) (((mg) valueRef).a_5);
            ArrayList arrayList = new ArrayList();
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                sv.I(arrayList, (Iterable) collectEnumEntries((ValueRef) it.next()));
            }
            return arrayList;
        } else if (!(valueRef instanceof tj0)) {
            // Values that are neither mg nor tj0 contribute nothing.
            return EmptyList.INSTANCE;
        } else {
            // A tj0 value yields a one-element list holding d() of its field c.
            return CommonHelper2.singletonList(((tj0) valueRef).c.d());
        }
    }

    @Override
    public ArrayList a(Object obj, boolean z) {
        hd annotationDescriptor = (hd) obj;
        Intrinsics.checkNotNullParameter(annotationDescriptor, "<this>");
        Map valueArguments = annotationDescriptor.d();
        ArrayList arrayList = new ArrayList();
        Iterator it = valueArguments.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Identifier identifier = (Identifier) entry.getKey();
            ValueRef valueRef = (ValueRef) entry.getValue();
            Iterable emptyList = EmptyList.INSTANCE;
            // With z false every argument is collected; with z true only the argument whose key
            // equals ks1.b is collected, and each other argument adds an empty list.
            if (!z || Intrinsics.areEqual(identifier, ks1.b)) {
                emptyList = collectEnumEntries(valueRef);
            }
            sv.I(arrayList, emptyList);
        }
        return arrayList;
    }

    @Override
    public rt0 e(Object obj) {
        hd annotationDescriptor = (hd) obj;
        Intrinsics.checkNotNullParameter(annotationDescriptor, "<this>");
        return annotationDescriptor.c();
    }

    @Override
    public ContainingClass f(Object obj) {
        hd annotationDescriptor = (hd) obj;
        Intrinsics.checkNotNullParameter(annotationDescriptor, "<this>");
        ContainingClass d = DescriptorUtilsKt.d(annotationDescriptor);
        // Throws NullPointerException when d finds nothing, unlike g, which tolerates that case.
        Intrinsics.checkNotNull(d);
        return d;
    }

    @Override
    public Iterable g(Object obj) {
        Iterable iterable;
        hd annotationDescriptor = (hd) obj;
        Intrinsics.checkNotNullParameter(annotationDescriptor, "<this>");
        Declaration d = DescriptorUtilsKt.d(annotationDescriptor);
        // A null result from d and a null annotations iterable both give EmptyList.
        return (d == null || (iterable = d.getAnnotations()) == null) ? EmptyList.INSTANCE : iterable;
    }
}
