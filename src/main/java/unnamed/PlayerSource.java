/*
 * The side of a player that shows a source: its text and image. A static helper tells whether a
 * source has a description.
 */
package unnamed;

import android.net.Uri;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlayerSource {

    public static final class MediaSourceUtils {
        /**
         * True only for a non-null, non-empty description; whitespace alone still counts.
         */
        public static boolean hasDescription(@NotNull PlayerSource mediaSource2) {
            // The description is read once, so the null test and the length test check the same
            // value.
            CharSequence description = mediaSource2.getDescription();
            return !(description == null || description.length() == 0);
        }
    }

    @Nullable
    String getDescription();

    @Nullable
    String getImageUrl();

    void setImageUri(@NotNull Uri uri);

    void setTitle(@NotNull String str);
}
