/*
 * Adapts lifecycle callbacks to an exposure handler: each lifecycle event is forwarded to one
 * static handler, together with the helper, the callback and the visibility state captured at
 * construction.
 */
package com.vallenix.android.zebraenglish.compose.util;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

import unnamed.ExposureHelper;

public final class ExposureObserver implements LifecycleEventObserver {
    public final ExposureHelper exposureHelper;
    public final Function0 onExposure;
    /**
     * The same MutableState instance is passed on every event, so it is the state that carries
     * over from one event to the next.
     */
    public final MutableState visibleState;

    public ExposureObserver(ExposureHelper exposureHelper, Function0 function0, MutableState mutableState) {
        this.exposureHelper = exposureHelper;
        this.onExposure = function0;
        this.visibleState = mutableState;
    }

    @Override 
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        ExposureHelperKt$exposure$1$1.onLifecycleEvent(this.exposureHelper, this.onExposure, this.visibleState, lifecycleOwner, event);
    }
}
