/*
 * Static wrappers around newer Android APIs for view inspection property mapping, playback-capture
 * audio setup, shortcut persons and render-node translation. Each method makes a single platform
 * call with its arguments, and none keeps state.
 */
package unnamed;

import android.app.Person;
import android.content.pm.ShortcutInfo;
import android.graphics.RenderNode;
import android.media.AudioAttributes;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.view.inspector.PropertyMapper;

public final class AndroidApiCompat {

    /**
     * mapObject registers the property name with the inspector's mapper and returns the id later
     * used to report its value; i is the attribute resource id.
     */
    public static int mapButtonTintMode(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("buttonTintMode", i);
    }

    /**
     * The same builder comes back, so further calls can be chained on it.
     */
    public static AudioPlaybackCaptureConfiguration.Builder addMediaUsage(AudioPlaybackCaptureConfiguration.Builder builder) {
        // Only media playback is captured.
        return builder.addMatchingUsage(AudioAttributes.USAGE_MEDIA);
    }

    public static void setShortcutPersons(ShortcutInfo.Builder builder, Person[] personArr) {
        builder.setPersons(personArr);
    }

    public static void setNodeTranslationY(RenderNode renderNode, float f) {
        renderNode.setTranslationY(f);
    }

    /**
     * The capture configuration decides which other apps' playback this recorder receives, for
     * example one built with addMediaUsage.
     */
    public static void setCaptureConfig(AudioRecord.Builder builder, AudioPlaybackCaptureConfiguration audioPlaybackCaptureConfiguration) {
        builder.setAudioPlaybackCaptureConfig(audioPlaybackCaptureConfiguration);
    }

    public static int mapIconPadding(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("iconPadding", i);
    }

    public static int mapTitleMarginEnd(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("titleMarginEnd", i);
    }
}
