/*
 * Shared default play parameters whose quality urls are empty strings or null and whose other
 * fields are all null.
 */
package unnamed;

import com.zebra.video.player.QualityUrls;
import com.zebra.video.player.VideoPlayDataParams;

import org.jetbrains.annotations.NotNull;

public final class VideoPlayDefaults {
    @NotNull
    public static final VideoPlayDataParams defaultParams = new VideoPlayDataParams(new QualityUrls("", "", "", null), null, null, null, null, null);
}
