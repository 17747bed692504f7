package unnamed;

import androidx.annotation.Nullable;

import java.io.File;

public interface FileCache {
  /**
   * Null when nothing is cached for the key.
   */
  @Nullable
  File getCachedFile(CacheKeySource key);

  void put(CacheKeySource key, CacheEntryWriter writer);

}
