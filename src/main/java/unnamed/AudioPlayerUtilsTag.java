/*
 * Supplies the fixed log tag string that getTag returns as a BizTag.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class AudioPlayerUtilsTag implements BizTag {
    @Override
    @NotNull
    public final String getTag() {
        return "YLAudioPlayerUtils";
    }
}
