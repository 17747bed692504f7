/*
 * Key-addressed file cache: getCachedFile may return null, and put stores content through a
 * DiskCache Writer.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.File;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache.Writer;

public interface FileCache {
  @Nullable
  File getCachedFile(Key key);

  void put(Key key, Writer writer);

}
