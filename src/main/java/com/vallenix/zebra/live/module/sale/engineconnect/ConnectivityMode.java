/*
 * Integer mode constants, 1 for live explanation and 2 for TV; the Companion object has no
 * members.
 */
package com.vallenix.zebra.live.module.sale.engineconnect;

import org.jetbrains.annotations.NotNull;

public final class ConnectivityMode {

    public static final int MODE_LIVE = 1; // 讲解
    public static final int MODE_TV = 2; // tv

    @NotNull
    public static final Companion Companion = new Companion();


    public static final class Companion {

        private Companion() {
        }
    }
}
