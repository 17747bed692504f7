package com.zebra.android.service.webApp.config;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ConfigGateway;
import unnamed.ConfigRequest;

/**
 * Implements ConfigGateway with no behaviour: every method only checks its arguments for null,
 * returns a constant, or does nothing.
 */
@StabilityInferred(parameters = 1)
public final class WebAppApiConfig implements ConfigGateway {
    @Override
    @Nullable
    public final void applyConfig(@NotNull ConfigRequest webApiHandler) {
        Intrinsics.checkNotNullParameter(webApiHandler, "webApiHandler");
    }

    /**
     * The callback completes without suspending, because returning FALSE rather than
     * COROUTINE_SUSPENDED hands the value straight back to the caller.
     */
    @Override
    @NotNull
    public final Function1<Continuation<? super Boolean>, Object> createStatusCallback(@NotNull String menuId) {
        // The returned callback does not depend on menuId: the app is never blocked from opening.
        return continuation -> Boolean.FALSE;
    }

    @Override
    @NotNull
    public final EmptySet getEmptyList() {
        // EmptySet.INSTANCE is Kotlin's shared read-only empty set; adding to it throws
        // UnsupportedOperationException.
        return EmptySet.INSTANCE;
    }

    /**
     * The purchase details are only null-checked and nothing is recorded.
     */
    @Override
    public final void logEvent(@NotNull String skuId, @NotNull String revenue, @NotNull String currency, @NotNull String lessonType) {
        Intrinsics.checkNotNullParameter(skuId, "skuId");
        Intrinsics.checkNotNullParameter(revenue, "revenue");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(lessonType, "lessonType");
    }

    /**
     * Unlike logEvent, the event name is not even null-checked.
     */
    @Override
    public final void trackEvent(@NotNull String eventNameServer) {
    }
}
