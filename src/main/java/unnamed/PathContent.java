package unnamed;

import android.graphics.Path;

/**
 * Content item that can supply a Path.
 */
interface PathContentItem extends ContentItem {
    Path getPath();
}
