/*
 * Reports the fixed tag "MediaPlayerUseCase" as the audio player manager's business tag.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class AudioPlayerBizTag implements BizTag {
    @Override // unnamed.BizTag
    @NotNull
    public String getTag() {
        return "MediaPlayerUseCase";
    }
}
