/*
 * Retrofit call adapter that turns a Call into a cold Flow built around ZResponseFlowBlock.
 * Nothing runs until the flow is collected. flowOn moves the block's work onto the IO dispatcher
 * while the collector stays on its own context.
 */
package com.zebra.android.network.retrofit.flow;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.CallAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ZResponseFlowCallAdapter<R> implements CallAdapter {
    @NotNull
    public final ParameterizedType successType;
    @NotNull
    public final CoroutineContext context;

    public ZResponseFlowCallAdapter(ParameterizedType type) {
        CoroutineDispatcher io = Dispatchers.getIO();
        Intrinsics.checkNotNullParameter(type, "successType");
        Intrinsics.checkNotNullParameter(io, "coroutineContext");
        successType = type;
        context = io;
    }

    @Override
    public final Object adapt(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        return FlowKt.flowOn(FlowKt.flow(new ZResponseFlowBlock(call, (ZResponseFlowCallAdapter<Object>) this, null)), context);
    }

    @Override
    @NotNull
    public final Type responseType() {
        // Retrofit picks the body converter from this type, so the success type is given here
        // rather than the Flow wrapper.
        return successType;
    }
}
