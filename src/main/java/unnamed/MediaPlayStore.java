package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The play settings a user chose, kept across launches: the video quality and whether subtitles
 * show.
 */
public final class MediaPlayStore {
    private static final String KEY_QUALITY = "video_quality";
    private static final String KEY_SUBTITLE = "video_subtitle_shown";
    private final SharedPreferences preferences;

    public MediaPlayStore(Context context) {
        preferences = context.getSharedPreferences("media_play_store", Context.MODE_PRIVATE);
    }

    /**
     * The saved quality code, -1 when none was saved.
     */
    public int getSavedQuality() {
        return preferences.getInt(KEY_QUALITY, -1);
    }

    public void saveQuality(int quality) {
        preferences.edit().putInt(KEY_QUALITY, quality).apply();
    }

    /**
     * The saved quality, 0 when none was saved.
     */
    public int getQuality() {
        return Math.max(getSavedQuality(), 0);
    }

    public void setQuality(int quality) {
        saveQuality(quality);
    }

    public boolean isSubtitleShown() {
        return preferences.getBoolean(KEY_SUBTITLE, true);
    }

    public void saveSubtitleShown(boolean shown) {
        preferences.edit().putBoolean(KEY_SUBTITLE, shown).apply();
    }

    public boolean isSubtitleEnabled() {
        return isSubtitleShown();
    }
}
