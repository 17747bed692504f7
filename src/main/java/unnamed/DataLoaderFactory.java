/*
 * Factory contract that builds a Glide ModelLoader for one model and data type pair from a
 * MultiModelLoaderFactory.
 */
package unnamed;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface DataLoaderFactory<T, Y> {

  @NonNull
  ModelLoader<T, Y> build(@NonNull MultiModelLoaderFactory multiFactory);
}
