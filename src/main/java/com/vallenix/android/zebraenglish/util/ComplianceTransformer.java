/*
 * Stream operator that maps each upstream element through the shared ComplianceTransformer$apply$1
 * mapper, wrapped in a CallbackAdapter. It returns the mapped Observable2. The generic signature
 * keeps the element type the same.
 */
package com.vallenix.android.zebraenglish.util;

import org.jetbrains.annotations.NotNull;

import unnamed.CallbackAdapter;
import unnamed.FlowOperator;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Observable2;

public final class ComplianceTransformer<T> implements FlowOperator<T, T> {
    @Override // unnamed.FlowOperator
    @NotNull
    public final Observable2 apply(@NotNull Observable2 upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        ComplianceTransformer$apply$1 mapper = ComplianceTransformer$apply$1.INSTANCE;
        Observable2 observable = upstream.map(new CallbackAdapter(mapper, 0));
        Intrinsics.checkNotNullExpressionValue(observable, "map(...)");
        return observable;
    }
}
