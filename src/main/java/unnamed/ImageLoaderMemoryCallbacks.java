/*
 * Forwards system memory callbacks to a Coil image loader that is held only weakly, and owns that
 * loader's network observer. Each callback first checks that the loader is still reachable. Once
 * the loader has been collected, shutdown unregisters these callbacks from appContext, stops the
 * observer and clears the reference, and it does so only once. All methods are synchronized on the
 * instance, so registration, trimming and shutdown do not interleave.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;

import coil.RealImageLoader;
import coil.memory.MemoryCache;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageLoaderMemoryCallbacks implements ComponentCallbacks2 {
    @Nullable
    public Context appContext;
    @NotNull
    public final WeakReference<RealImageLoader> imageLoaderRef;
    /**
     * Starts as online and is replaced by the observer's answer once one is registered.
     */
    public boolean networkOnline = true;
    @Nullable
    public ConnectivityObserver networkObserver;
    public boolean shutdownDone;

    public ImageLoaderMemoryCallbacks(@NotNull RealImageLoader imageLoader) {
        this.imageLoaderRef = new WeakReference<>(imageLoader);
    }

    public final synchronized void registerNetworkObserver() {
        RealImageLoader imageLoader = this.imageLoaderRef.get();
        UnitObject unitObject = null;
        if (imageLoader != null) {
            // An observer is created only once; later calls keep the existing one.
            if (this.networkObserver == null) {
                ConnectivityObserver observer;
                // ConnectivityManagerObserver is used only when the loader's d.b flag is set, a
                // ConnectivityManager exists and ACCESS_NETWORK_STATE is granted; any other case,
                // including a constructor exception, falls back to SolarLogger.
                if (imageLoader.d.b) {
                    Context context = imageLoader.a_5;
                    ConnectivityManager connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager.class);
                    if (connectivityManager != null
                            && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED) {
                        try {
                            observer = new ConnectivityManagerObserver(connectivityManager, this);
                        } catch (Exception e) {
                            observer = new SolarLogger();
                        }
                    } else {
                        observer = new SolarLogger();
                    }
                } else {
                    observer = new SolarLogger();
                }
                this.networkObserver = observer;
                this.networkOnline = observer.isOnline();
            }
            unitObject = UnitObject.INSTANCE;
        }
        // A null unitObject means the loader was collected, so the callbacks tear themselves down.
        if (unitObject == null) {
            shutdown();
        }
    }

    public final synchronized void shutdown() {
        // shutdownDone makes repeated calls do nothing.
        if (!this.shutdownDone) {
            this.shutdownDone = true;
            Context context = this.appContext;
            if (context != null) {
                context.unregisterComponentCallbacks(this);
            }
            ConnectivityObserver observer = this.networkObserver;
            if (observer != null) {
                observer.shutdown();
            }
            this.imageLoaderRef.clear();
        }
    }

    @Override
    public final synchronized void onConfigurationChanged(@NotNull Configuration configuration) {
        UnitObject unitObject;
        if (this.imageLoaderRef.get() != null) {
            unitObject = UnitObject.INSTANCE;
        } else {
            unitObject = null;
        }
        if (unitObject == null) {
            shutdown();
        }
    }

    @Override
    public final synchronized void onTrimMemory(int level) {
        UnitObject unitObject;
        RealImageLoader imageLoader = this.imageLoaderRef.get();
        if (imageLoader != null) {
            // The trim level is passed through to the loader's memory cache when it has one.
            MemoryCache value = imageLoader.c.getValue();
            if (value != null) {
                value.trimMemory(level);
            }
            unitObject = UnitObject.INSTANCE;
        } else {
            unitObject = null;
        }
        if (unitObject == null) {
            shutdown();
        }
    }

    @Override
    public final synchronized void onLowMemory() {
        // 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE, so low memory is handled as the
        // strongest trim; the call re-enters the lock this thread already holds.
        onTrimMemory(80);
    }
}
