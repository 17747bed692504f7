/*
 * Reports whether the device has any encoder for AAC audio (MIME type audio/mp4a-latm). It scans
 * the regular codec list and stops at the first match.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import org.jetbrains.annotations.NotNull;

public final class AudioEncoderSupport {

    @NotNull
    public static String codecState = "not_init";

    public static boolean getHasAacEncoder() {
        // Only codecs for normal use are scanned.
        MediaCodecInfo[] mediaCodecInfoArr = new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos();
        for (MediaCodecInfo mediaCodecInfo : mediaCodecInfoArr) {
            // Decoders are skipped, and the type match ignores case; false results only after
            // every encoder's types have been checked.
            if (mediaCodecInfo.isEncoder()) {
                for (String str : mediaCodecInfo.getSupportedTypes()) {
                    if (KotlinStringUtils.equalsIgnoreCase(str, "audio/mp4a-latm", true)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
