/*
 * Callback contract for adding components to a Glide Registry, given the Context and Glide
 * instance; deprecated.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

@Deprecated
public interface LegacyComponentRegistrar {
    void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide, @NonNull Registry registry);
}
