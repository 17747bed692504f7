/*
 * Writes one log entry per lifecycle callback of the observed owner, under a key built from the
 * given prefix and the callback name. Only onCreate adds data, passing the owner's intent extras
 * as text under the "bundle" key. onCreate casts the owner to Activity inside a try, so a
 * non-Activity owner or a failed lookup is logged as an empty value and is never thrown.
 */
package com.zebra.android.ai.oral.activity;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Pair;
import kotlin.Result;

import org.jetbrains.annotations.NotNull;

import unnamed.ClogKeyBuilder;
import unnamed.ClogLogger;
import unnamed.ParamCheck;
import unnamed.ResultUtils;

@StabilityInferred(parameters = 0)
public final class ClogLifecycleObserver implements DefaultLifecycleObserver {

    @NotNull
    public final String activityClogPrefix;

    /**
     * The prefix is fixed for the observer's lifetime and shared by every log key it builds.
     */
    public ClogLifecycleObserver(@NotNull String activityClogPrefix) {
        ParamCheck.checkNotNull(activityClogPrefix, "activityClogPrefix");
        this.activityClogPrefix = activityClogPrefix;
    }

    @Override
    public void onCreate(@NotNull LifecycleOwner owner) {
        ParamCheck.checkNotNull(owner, "owner");
        Object result;
        try {
            // String.valueOf turns a null extras Bundle into the text "null", so an intent without
            // extras logs "null" rather than an empty string.
            result = Result.constructor_impl(String.valueOf(((Activity) owner).getIntent().getExtras()));
        } catch (Throwable th) {
            // Any throwable is caught here, including a ClassCastException when the owner is not
            // an Activity or a NullPointerException from a null intent. It is wrapped as a failure
            // result instead of propagating out of the callback.
            result = Result.constructor_impl(ResultUtils.createFailure(th));
        }
        // a failed lookup of the extras is logged as an empty string
        String string = (String) (Result.exceptionOrNull_impl(result) != null ? "" : result);
        ClogLogger.log(ClogKeyBuilder.build(new StringBuilder(), this.activityClogPrefix, "/onCreate"), new Pair<>("bundle", string));
    }

    @Override
    public void onStart(@NotNull LifecycleOwner owner) {
        ParamCheck.checkNotNull(owner, "owner");
        ClogLogger.log(ClogKeyBuilder.build(new StringBuilder(), this.activityClogPrefix, "/onStart"));
    }

    @Override
    public void onResume(@NotNull LifecycleOwner owner) {
        ParamCheck.checkNotNull(owner, "owner");
        ClogLogger.log(ClogKeyBuilder.build(new StringBuilder(), this.activityClogPrefix, "/onResume"));
    }

    @Override
    public void onPause(@NotNull LifecycleOwner owner) {
        ParamCheck.checkNotNull(owner, "owner");
        ClogLogger.log(ClogKeyBuilder.build(new StringBuilder(), this.activityClogPrefix, "/onPause"));
    }

    @Override
    public void onStop(@NotNull LifecycleOwner owner) {
        ParamCheck.checkNotNull(owner, "owner");
        ClogLogger.log(ClogKeyBuilder.build(new StringBuilder(), this.activityClogPrefix, "/onStop"));
    }

    @Override
    public void onDestroy(@NotNull LifecycleOwner owner) {
        ParamCheck.checkNotNull(owner, "owner");
        ClogLogger.log(ClogKeyBuilder.build(new StringBuilder(), this.activityClogPrefix, "/onDestroy"));
    }
}
