/*
 * Declares a refresh operation for AI oral tab content that takes an optional RefreshCallbacks
 * value. RefreshCallbacks pairs a success function taking the list of AIOralTabContent with a
 * failure function taking a Throwable. Either function may be null, and refresh itself accepts a
 * null callbacks object.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.usecase;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallenix.android.zebraenglish.aioral.home.sale.api.AIOralTabContent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.StringBuilderUtils;

public interface AIOralRefreshSource {

    @StabilityInferred(parameters = 1)
    public static final class RefreshCallbacks {
        @Nullable
        public final Function1<List<AIOralTabContent>, Unit> onSuccess;
        @Nullable
        public final Function1<Throwable, Unit> onFailure;

        /**
         * Leaves both callbacks null, so any code invoking them must check for null first.
         */
        public RefreshCallbacks() {
            this(null, null);
        }

        /**
         * Raw casts drop the ? super wildcards, so a function declared for a wider parameter type
         * is held under the exact List or Throwable type.
         */
        @SuppressWarnings("unchecked")
        public RefreshCallbacks(@Nullable Function1<? super List<AIOralTabContent>, Unit> onSuccess, @Nullable Function1<? super Throwable, Unit> onFailure) {
            this.onSuccess = (Function1<List<AIOralTabContent>, Unit>) (Function1) onSuccess;
            this.onFailure = (Function1<Throwable, Unit>) (Function1) onFailure;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RefreshCallbacks)) {
                return false;
            }
            RefreshCallbacks refreshCallbacks = (RefreshCallbacks) other;
            // Intrinsics.areEqual treats two nulls as equal, so two no-arg instances compare
            // equal; lambdas match only when their own equals does.
            if (!Intrinsics.areEqual(this.onSuccess, refreshCallbacks.onSuccess)) {
                return false;
            }
            return Intrinsics.areEqual(this.onFailure, refreshCallbacks.onFailure);
        }

        public int hashCode() {
            Function1<List<AIOralTabContent>, Unit> function1 = this.onSuccess;
            int i = 0;
            // Combines as 31 * hash(onSuccess) + hash(onFailure), with null counted as 0, so the
            // no-arg instance hashes to 0.
            int hashCode = (function1 == null ? 0 : function1.hashCode()) * 31;
            Function1<Throwable, Unit> function12 = this.onFailure;
            if (function12 != null) {
                i = function12.hashCode();
            }
            return hashCode + i;
        }

        @NotNull
        public String toString() {
            StringBuilder builder = new StringBuilder("RefreshCallbacks(onSuccess=");
            builder.append(this.onSuccess);
            builder.append(", onFailure=");
            return StringBuilderUtils.appendWithSuffix(builder, this.onFailure, ')');
        }
    }

    void refresh(@Nullable RefreshCallbacks callbacks);
}
