/*
 * Process-wide holder for commerce settings. It keeps the CommerceSupport passed to the first init
 * call and a switch for the sale floating window, which is read and written through INSTANCE.
 * Lifecycle registration is passed on to LifecycleObservers.
 */
package com.vallenix.zebra.live;

import android.app.Application;

import com.vallenix.zebra.live.helper.CommerceSupport;
import com.vallenix.zebra.live.module.sale.float_.LifecycleObservers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommerceAndroid {

    @NotNull
    public static final CommerceAndroid INSTANCE = new CommerceAndroid();

    @NotNull
    public static final String AB_TEST_KEY_SALE_ENABLE_FLOATING_WINDOW = "abTestSaleEnableFloatingWindow";

    @Nullable
    private static CommerceSupport support;
    /**
     * Set by init and never cleared, so any support passed in a later call is ignored.
     */
    private static boolean isInit;
    private static boolean abTestSaleEnableFloatingWindow;

    private CommerceAndroid() {
    }

    /**
     * Returns null until init has run.
     */
    @Nullable
    public static final CommerceSupport getCommerceSupport() {
        return support;
    }

    public final boolean getAbTestSaleEnableFloatingWindow() {
        return abTestSaleEnableFloatingWindow;
    }

    // Only the first call takes effect.
    public static final void init(@NotNull CommerceSupport commerceSupport) {
        if (isInit) {
            return;
        }
        isInit = true;
        support = commerceSupport;
    }

    public final void initLifecycles(@NotNull Application application) {
        LifecycleObservers.INSTANCE.setLifecycleCallbacks(application);
    }

    /**
     * Overwrites the flag on every call; the flag starts false.
     */
    public final void setAbTestSaleEnableFloatingWindow(boolean enabled) {
        abTestSaleEnableFloatingWindow = enabled;
    }
}
