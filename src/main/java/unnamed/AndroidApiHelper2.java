/*
 * Groups static one-call wrappers over Android APIs: it maps inspector properties, creates a
 * render node and an audio playback capture builder from a media projection, and toggles render
 * node clipping.
 */
package unnamed;

import android.graphics.RenderNode;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.projection.MediaProjection;
import android.view.inspector.PropertyMapper;

public final class AndroidApiHelper2 {
    public static int mapMaxWidth(PropertyMapper propertyMapper) {
        // Uses the platform maxWidth attribute id; the int returned by mapInt is the id later used
        // to read this property.
        return propertyMapper.mapInt("maxWidth", android.R.attr.maxWidth);
    }

    public static int mapContentInsetEnd(PropertyMapper propertyMapper, int attr) {
        return propertyMapper.mapInt("contentInsetEndWithActions", attr);
    }

    public static RenderNode createRenderNode() {
        return new RenderNode("Compose");
    }

    public static AudioPlaybackCaptureConfiguration.Builder createAudioCaptureBuilder(MediaProjection mediaProjection) {
        return new AudioPlaybackCaptureConfiguration.Builder(mediaProjection);
    }

    public static void setClipToBounds(RenderNode renderNode, boolean z) {
        renderNode.setClipToBounds(z);
    }
}
