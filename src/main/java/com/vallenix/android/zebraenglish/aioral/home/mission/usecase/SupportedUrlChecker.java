/*
 * Decides whether a link URL is supported by passing it to a String-to-Boolean function fixed to
 * the ClickUrlValidator singleton.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.usecase;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.KotlinStringUtils;

@StabilityInferred(parameters = 1)
public final class SupportedUrlChecker {
    @NotNull
    public final Function1<String, Boolean> supportsUrl;

    public SupportedUrlChecker(Object unused) {
        this.supportsUrl = ClickUrlValidator.INSTANCE;
    }

    public final boolean isSupportedUrl(@Nullable String linkUrl) {
        Object supported;
        // Null or blank input returns false without calling the validator at all.
        if (linkUrl == null || KotlinStringUtils.isBlank(linkUrl)) {
            return false;
        }
        // A failing check counts as unsupported.
        try {
            // The result shares an Object variable with a Result failure, so any Throwable from
            // the validator, even an Error, ends as false at the check below rather than
            // propagating.
            supported = Boolean.valueOf(this.supportsUrl.invoke(linkUrl).booleanValue());
        } catch (Throwable th) {
            supported = ResultKt.createFailure(th);
        }
        Boolean bool = Boolean.FALSE;
        if (supported instanceof Result.Failure) {
            supported = bool;
        }
        return ((Boolean) supported).booleanValue();
    }
}
