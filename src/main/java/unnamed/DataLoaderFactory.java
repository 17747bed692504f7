package unnamed;

import androidx.annotation.NonNull;

public interface DataLoaderFactory<T, Y> {

  /**
   * Must return a non-null loader; the registry passed in is non-null too.
   */
  @NonNull
  DataLoader<T, Y> build(@NonNull DataLoaderRegistry multiFactory);
}
