/*
 * ContextWrapper bound to the application context that holds the components an image request
 * needs: pools, engine, default options, listeners, transitions, view target factory and log
 * level. The Registry is not built in the constructor; it comes from registryFactory through a
 * MemoizingSupplier that getRegistry reads.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.collection.ArrayMap;

import com.bumptech.glide.Registry;

import java.util.List;

public final class GlideContext extends ContextWrapper {

  /**
   * Shared transition options used as the default instance.
   */
  @VisibleForTesting
  public static final DefaultTransitionOptions NOOP_TRANSITION =
      new DefaultTransitionOptions();

  public final ArrayMap defaultTransitionOptions;
  public final List<ImageRequestListener<Object>> defaultRequestListeners;
  public final int logLevel;
  public final Clocks bitmapPool;
  public final ByteArrayPool arrayPool;
  public final GlideFacade.RequestOptionsFactory requestOptionsFactory;
  public final com.bumptech.glide.load.engine.c engine;
  public final ViewTargetFactory imageViewTargetFactory;
  public final MemoizingSupplier registryLazy;

  /**
   * Must be read and written only while holding this object's monitor.
   */
  @GuardedBy("this")
  @Nullable
  public ImageRequestOptions requestManager;

  public GlideContext(
      @NonNull Context context,
      @NonNull ByteArrayPool arrayPool,
      @NonNull GlideRegistrySupplier registryFactory,
      @NonNull Clocks bitmapPool,
      @NonNull GlideFacade.RequestOptionsFactory requestOptionsFactory,
      @NonNull ArrayMap defaultTransitionOptions,
      @NonNull List defaultRequestListeners,
      @NonNull com.bumptech.glide.load.engine.c engine,
      @NonNull ViewTargetFactory imageViewTargetFactory,
      int logLevel) {
    // Wrapping the application context keeps this long-lived object from holding on to a
    // shorter-lived context such as an Activity.
    super(context.getApplicationContext());
    this.arrayPool = arrayPool;
    this.bitmapPool = bitmapPool;
    this.requestOptionsFactory = requestOptionsFactory;
    this.defaultRequestListeners = defaultRequestListeners;
    this.defaultTransitionOptions = defaultTransitionOptions;
    this.engine = engine;
    this.imageViewTargetFactory = imageViewTargetFactory;
    this.logLevel = logLevel;
    // registryFactory is handed to the supplier rather than called here, so building the registry
    // is left to the first getRegistry call.
    registryLazy = new MemoizingSupplier(registryFactory);
  }

  @NonNull
  public final Registry getRegistry() {
    return (Registry) registryLazy.get();
  }
}
