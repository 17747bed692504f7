/*
 * Receives video player statistics events but records only six of them. Four methods write a fixed
 * message to the log tree under the VideoStatistics tag, two log an event path through the SLS
 * helper, and the rest only null-check their argument or do nothing. The messages are
 * reportPlayStartFrom to onPlayerStarted, reportPlayFinished to onPlayerResumed, reportBufferStart
 * to onPlayerStopped, and onPlayerPaused to onPlayerPaused. Filter logs by these strings, not by
 * the method names.
 */
package unnamed;

import com.vallenix.android.zebraenglish.log.SlsClog;
import com.zebra.video.player.features.quality.Language;
import com.zebra.video.player.statistics.IVideoBehaviorStatistics;
import com.zebra.video.player.statistics.PlayStartFromType;

import org.jetbrains.annotations.NotNull;

public final class VideoStatisticsReporter implements IVideoBehaviorStatistics {

    @Override
    public final void reportPlayStartFrom(@NotNull PlayStartFromType fromType) {
        NullChecks.checkNotNullParameter(fromType, "fromType");
        // fromType is checked but not included in the message; only the fixed text is written.
        TreeLogger.LogTree logTree = TreeLogger.tree;
        logTree.tag("VideoStatistics");
        logTree.log("onPlayerStarted");
    }

    @Override
    public final void reportVideoId(@NotNull String hint) {
        // Methods like this one check for null and then discard the value, so nothing is recorded
        // for the video id, errors, or language, definition, subtitle, audio, quality or
        // resolution choices.
        NullChecks.checkNotNullParameter(hint, "hint");
    }

    @Override
    public final void reportDefinitionSelected(@NotNull Language language) {
        NullChecks.checkNotNullParameter(language, "language");
    }

    @Override
    public final void reportPlayFinished() {
        TreeLogger.LogTree logTree = TreeLogger.tree;
        logTree.tag("VideoStatistics");
        logTree.log("onPlayerResumed");
    }

    @Override
    public final void reportError(@NotNull String hint) {
        NullChecks.checkNotNullParameter(hint, "hint");
    }

    @Override
    public final void reportLanguageChanged(@NotNull Language language) {
        NullChecks.checkNotNullParameter(language, "language");
    }

    @Override
    public final void reportVideoSwitched(@NotNull String videoId) {
    }

    @Override
    public final void reportBufferStart() {
        TreeLogger.LogTree logTree = TreeLogger.tree;
        logTree.tag("VideoStatistics");
        logTree.log("onPlayerStopped");
    }

    @Override
    public final void reportSubtitleSelected(@NotNull Language language) {
        NullChecks.checkNotNullParameter(language, "language");
    }

    @Override
    public final void reportSeekStart() {
        // The result of getNowInstance is discarded before the event is logged. The event path
        // points at the subtitle button.
        SlsClog.ClogHelper.INSTANCE.getNowInstance();
        SlsClog.ClogHelper.INSTANCE.logEventToCategory("/event/EpisodeChapterTime/SubTitleButton");
    }

    @Override
    public final void reportAudioSelected(@NotNull Language language) {
        NullChecks.checkNotNullParameter(language, "language");
    }

    @Override
    public final void reportQualityChanged(@NotNull Language language) {
        NullChecks.checkNotNullParameter(language, "language");
    }

    @Override
    public final void reportResolutionSelected(@NotNull Language language) {
        NullChecks.checkNotNullParameter(language, "language");
    }

    @Override
    public final void reportPlayEnd() {
        // Same two-step pattern as reportSeekStart, but with the speed-button event path.
        SlsClog.ClogHelper.INSTANCE.getNowInstance();
        SlsClog.ClogHelper.INSTANCE.logEventToCategory("/event/EpisodeChapterTime/speedBtn");
    }

    @Override
    public final void onPlayerPaused() {
        TreeLogger.LogTree logTree = TreeLogger.tree;
        // Tag and message follow the same fixed pattern as the other tree-logging methods.
        logTree.tag("VideoStatistics");
        logTree.log("onPlayerPaused");
    }
}
