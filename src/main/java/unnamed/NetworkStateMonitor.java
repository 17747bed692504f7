/*
 * Tracks whether any network with internet capability exists and stores the answer in an
 * image-loader holder. The constructor registers a NetworkStateCallback bound to this monitor for
 * networks with that capability. onConnectivityChange recomputes the overall state across all
 * networks and writes it to the holder while its image loader is still referenced; once that
 * loader is gone, it shuts the holder down instead. shutdown unregisters the callback.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import org.jetbrains.annotations.NotNull;

@SuppressLint({ "MissingPermission" })
public final class NetworkStateMonitor implements NetworkObserver
{
    @NotNull
    public final ConnectivityManager connectivityManager;
    @NotNull
    public final ImageLoaderMemoryCallbacks loaderHolder;
    @NotNull
    public final NetworkStateCallback networkCallback;
    
    public NetworkStateMonitor(@NotNull final ConnectivityManager connectivityManager, @NotNull final ImageLoaderMemoryCallbacks loaderHolder) {
        this.connectivityManager = connectivityManager;
        this.loaderHolder = loaderHolder;
        this.networkCallback = new NetworkStateCallback(this);
        // 12: NET_CAPABILITY_INTERNET
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().addCapability(12).build(), this.networkCallback);
    }

    // Example: with networks A and B, where A is the one passed in and isOnline is false, the
    // result is true only if B currently has the internet capability. The loop stops at the first
    // network found online.
    public static final void onConnectivityChange(final NetworkStateMonitor monitor, final Network network, final boolean isOnline) {
        final Network[] allNetworks = monitor.connectivityManager.getAllNetworks();
        boolean anyOnline = false;
        for (final Network candidate : allNetworks) {
            boolean online;
            if (Intrinsics.areEqual(candidate, network)) {
                online = isOnline;
            } else {
                final NetworkCapabilities networkCapabilities = monitor.connectivityManager.getNetworkCapabilities(candidate);
                online = networkCapabilities != null && networkCapabilities.hasCapability(12);
            }
            if (online) {
                anyOnline = true;
                break;
            }
        }
        final ImageLoaderMemoryCallbacks loaderHolder = monitor.loaderHolder;
        // Locking the holder makes the loader check and the isOnline write a single step for any
        // other code that also locks the holder.
        synchronized (loaderHolder) {
            Unit result;
            if (loaderHolder.imageLoader.get() != null) {
                loaderHolder.isOnline = anyOnline;
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            // The image loader is gone: release the callbacks
            if (result == null) {
                loaderHolder.shutdown();
            }
        }
    }
    
    // Answers from live capability queries only and does not read the state stored in the holder.
    @Override
    public boolean hasValidNetwork() {
        final ConnectivityManager connectivityManager = this.connectivityManager;
        final Network[] allNetworks = connectivityManager.getAllNetworks();
        for (final Network network : allNetworks) {
            final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void shutdown() {
        this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
    }
}
