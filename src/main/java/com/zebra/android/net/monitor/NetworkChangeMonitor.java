/*
 * Adapts the system network callbacks to one abstract onNetworkChanged(available, type) that
 * subclasses implement. Availability comes from which callback fired, while the type is read from
 * the NetworkStateManager singleton, except when there is no network, where NONE is reported. The
 * callbacks are final, so subclasses cannot intercept them. Capability, info and type changes are
 * only null-checked.
 */
package com.zebra.android.net.monitor;

import android.net.Network;
import android.net.NetworkCapabilities;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import unnamed.NetworkChangeListener;

public abstract class NetworkChangeMonitor implements NetworkChangeListener {

    @Override
    public final void onCapabilitiesChanged(@NotNull Network network, @NotNull NetworkCapabilities capabilities) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(capabilities, "capabilities");
    }

    @Override
    public final void onAvailable(@NotNull Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        onNetworkChanged(true, NetworkStateManager.Companion.getInstance().currentType.getValue());
    }

    @Override
    public final void onNetworkInfoChanged(@NotNull NetworkInfo networkInfo) {
        Intrinsics.checkNotNullParameter(networkInfo, "networkInfo");
    }

    @Override
    public final void onNoNetwork() {
        onNetworkChanged(false, NetworkType.NONE);
    }

    @Override
    public final void onLost(@NotNull Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        NetworkStateManager manager = NetworkStateManager.Companion.getInstance();
        // Monitoring is started on a loss if it was never registered, so the manager sees later
        // changes; the type reported below is read after that call.
        if (!manager.callbackRegistered) {
            manager.initNetworkMonitoring();
        }

        onNetworkChanged(false, manager.currentType.getValue());
    }

    @Override
    public final void onTypeChanged(@NotNull NetworkType previousType, @NotNull NetworkType currentType) {
        Intrinsics.checkNotNullParameter(previousType, "previousType");
        Intrinsics.checkNotNullParameter(currentType, "currentType");
    }

    public abstract void onNetworkChanged(boolean available, @NotNull NetworkType type);
}
