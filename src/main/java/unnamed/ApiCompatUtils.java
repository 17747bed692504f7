/*
 * Static one-call wrappers over newer Android APIs. Each forwards its arguments to the given
 * receiver and adds any fixed value the call needs: the property name, the CDMA class filter, or
 * the notification id and foreground type.
 */
package unnamed;

import android.app.Notification;
import android.content.pm.ServiceInfo;
import android.graphics.RenderNode;
import android.media.AudioPlaybackCaptureConfiguration;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.SignalStrength;
import android.view.inspector.PropertyMapper;

import com.zebra.android.ai.oral.recordreplay.service.ReplayRecorderService;

import java.util.List;

public final class ApiCompatUtils {

    public static int mapButtonTint(final PropertyMapper propertyMapper, int resourceId) {
        return propertyMapper.mapObject("buttonTint", resourceId);
    }

    public static List<CellSignalStrengthCdma> getCdmaSignalStrengths(SignalStrength signalStrength) {
        return signalStrength.getCellSignalStrengths(CellSignalStrengthCdma.class);
    }

    public static void setSpotShadowColorCompat(RenderNode renderNode, int color) {
        renderNode.setSpotShadowColor(color);
    }

    public static void excludeUidCompat(AudioPlaybackCaptureConfiguration.Builder builder, int uid) {
        builder.excludeUid(uid);
    }

    public static void startForegroundWithType(final ReplayRecorderService replayRecorderService, final Notification notification) {
        // The fixed first argument is the notification id and the third declares the foreground
        // type as media projection, so every call refers to the same notification.
        replayRecorderService.startForeground(441823, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
    }
}
