package com.zebra.android.network.retrofit.flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

import retrofit2.Call;

/**
 * The body of the flow that {@link ZResponseFlowCallAdapter#adapt} returns: runs the call when the flow
 * is collected and emits its one ApiResponse.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
final class ZResponseFlowBlock implements Function2 {
    private final Call<Object> call;
    private final ZResponseFlowCallAdapter<Object> adapter;

    ZResponseFlowBlock(Call<Object> call, ZResponseFlowCallAdapter<Object> adapter, Continuation<?> completion) {
        this.call = call;
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return EmitAdaptedResponseKt.emitAdaptedResponse((FlowCollector) collector, call, adapter.successType, (Continuation) continuation);
    }
}
