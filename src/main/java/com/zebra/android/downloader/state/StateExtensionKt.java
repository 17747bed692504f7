/*
 * Ends a state flow at the first Completed or Failed value; takeWhile completes there without
 * emitting that terminal state.
 */
package com.zebra.android.downloader.state;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.internal.Intrinsics;

public final class StateExtensionKt {
    public static Flow takeUntilEnd(Flow flow) {
        Intrinsics.checkNotNullParameter(flow, "<this>");
        return FlowKt.takeWhile(flow, (state, continuation) ->
                !(state instanceof DownloadState.Completed || state instanceof DownloadState.Failed));
    }
}
