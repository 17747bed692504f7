/*
 * Tracks whether the soft keyboard is shown for a root view and reports each change to a
 * visibility callback, plus an optional callback that receives log text. A
 * KeyboardGlobalLayoutListener built around this instance is exposed for registration on the view
 * tree. updateKeyboardState turns a reported state into callbacks and fires only when the state
 * flips. On destroy it sets the destroyed flag and detaches the window-insets listener and the
 * global-layout listener from the root view, passing any failure to the log callback instead of
 * throwing.
 */
package com.vallenix.android.zebraenglish.util;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DefaultArgsMarker;
import unnamed.KeyboardGlobalLayoutListener;
import unnamed.ParamCheck;
import unnamed.StringBuilderFactory;
import unnamed.UnitResult;

public final class KeyboardVisibilityObserver implements DefaultLifecycleObserver {
    @NotNull
    public final View rootView;
    @Nullable
    public final Function1<String, UnitResult> logListener;
    @NotNull
    public final Function1<Boolean, UnitResult> visibilityListener;
    /**
     * Starts false, so a first report of false does nothing and a first report of true fires the
     * callbacks.
     */
    public boolean keyboardShown;
    public boolean insetsListenerAttached;
    public boolean softInputAdjusted;
    public int keyboardHeight;
    /**
     * Set in onDestroy and never cleared in this class.
     */
    public boolean destroyed;


    public KeyboardVisibilityObserver(@NotNull View rootView,
                                      @Nullable Function1<? super String, UnitResult> logListener,
                                      @NotNull Function1<? super Boolean, UnitResult> onVisibilityChanged) {
        ParamCheck.checkNotNull(rootView, "rootView");
        ParamCheck.checkNotNull(onVisibilityChanged, "onVisibilityChanged");
        this.rootView = rootView;
        // The unchecked casts are sound because Function1 only consumes its argument, so a
        // function over a supertype of String or Boolean accepts these values.
        this.logListener = (Function1<String, UnitResult>) logListener;
        this.visibilityListener = (Function1<Boolean, UnitResult>) onVisibilityChanged;
        // The listener is built around this instance, and onDestroy removes this same instance
        // from the view tree, so the field must not be replaced.
        this.globalLayoutListener = new KeyboardGlobalLayoutListener(this);
    }

    @NotNull
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public final void updateKeyboardState(boolean shown, String source) {
        // Repeated reports of the same state are dropped; for example, true, true, false produces
        // two callbacks, not three.
        if (this.keyboardShown != shown) {
            this.keyboardShown = shown;
            Function1<String, UnitResult> logListener = this.logListener;
            if (logListener != null) {
                // With shown true and a source of "insets", the log text would be
                // "KeyboardObserver: Keyboard shown (insets)".
                logListener.invoke(StringBuilderFactory.newBuilder("KeyboardObserver: Keyboard ").append(shown ? "shown" : "hidden")
                        .append(" (").append(source).append(')').toString());
            }
            // The log callback always runs before the visibility callback for the same change.
            this.visibilityListener.invoke(Boolean.valueOf(shown));
        }
    }

    @Override
    public void onDestroy(@NotNull LifecycleOwner owner) {
        ParamCheck.checkNotNull(owner, "owner");
        DefaultLifecycleObserver.super.onDestroy(owner);
        this.destroyed = true;
        // Each removal has its own try, so a failure while clearing the insets listener still lets
        // the layout listener be removed.
        try {
            ViewCompat.setOnApplyWindowInsetsListener(this.rootView, null);
        } catch (Exception e) {
            Function1<String, UnitResult> logListener = this.logListener;
            if (logListener != null) {
                logListener.invoke(StringBuilderFactory.newBuilder("KeyboardObserver: Error removing WindowInsets listener: ")
                        .append(e.getMessage()).toString());
            }
        }
        try {
            // The tree observer is used only while the view is attached and the observer is alive,
            // because a dead ViewTreeObserver throws IllegalStateException when it is used.
            if (this.rootView.isAttachedToWindow()) {
                ViewTreeObserver viewTreeObserver = this.rootView.getViewTreeObserver();
                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this.globalLayoutListener);
                }
            }
        } catch (Exception e2) {
            Function1<String, UnitResult> logListener = this.logListener;
            if (logListener != null) {
                logListener.invoke(StringBuilderFactory.newBuilder("KeyboardObserver: Error removing GlobalLayout listener: ")
                        .append(e2.getMessage()).toString());
            }
        }
    }

    // Default-argument constructor: bit 2 of the mask leaves the log listener unset.
    public KeyboardVisibilityObserver(View rootView, Function1 logListener, Function1 onVisibilityChanged, int mask,
                                      DefaultArgsMarker marker) {
        // Only bit 2 is checked. For example, mask 2 gives a null log listener and mask 0 keeps
        // the argument, while onVisibilityChanged and rootView are always passed through and the
        // marker is ignored.
        this(rootView, (mask & 2) != 0 ? null : logListener, onVisibilityChanged);
    }
}
