package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Fixed tag returned by AudioPlayerManager.getBizTag for its log lines.
 */
public final class AudioPlayerBizTag implements BizTag2 {
    @Override // unnamed.BizTag2
    @NotNull
    public String getTag() {
        return "MediaPlayerUseCase";
    }
}
