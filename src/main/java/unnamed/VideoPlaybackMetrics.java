/*
 * Video player monitor that turns playback callbacks into player log events, metric reports and,
 * on back press, one Frog event. Counters and playState live in BaseVideoMonitor fields: the
 * switch callbacks only count, onBufferStart counts buffers while playState is 1, seek and pause
 * stamp a time, and onFinish and onBackPressed set playState to 4, after which onPause changes
 * nothing. Error and completion end playback through endPlayback with false or true.
 */
package unnamed;

import com.vallenix.android.zebraenglish.frog.FrogEventLogger;
import com.vallenix.android.zebraenglish.metrics.MetricsUtilHolder;
import com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class VideoPlaybackMetrics extends BaseVideoMonitor implements VideoMonitor {
    public VideoPlaybackMetrics(int subject, int missionId, String url, int chapterType, boolean enabled, Function0 paramsProvider) {
        super(subject, missionId, url, chapterType, enabled, paramsProvider);
    }

    @NotNull
    public String playSource;

    @Override // com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor
    public final void onSeekStart(long seekTo) {
        // Seeking sets playState 2 and stamps eventStartTime; since onBufferStart needs 1, a
        // buffer during a seek is not counted.
        playState = 2;
        eventStartTime = System.currentTimeMillis();
        logPlayerEvent("SeekStart", new Pair("seekTo", String.valueOf(seekTo)));
    }

    @Override // com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor
    public final void onSwitchRemind() {
        // Counted only; the total goes out with onFinish and onBackPressed.
        switchRemindCount++;
    }

    @Override // com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor
    public final void onFinish() {
        // Counters are logged as they stand; nothing here resets them.
        logPlayerEvent("Finish", new Pair("switchRemindCount", String.valueOf(switchRemindCount)), new Pair("switchRemindClickCount", String.valueOf(switchRemindClickCount)), new Pair("switchFailCount", String.valueOf(switchFailCount)));
        MetricsUtilHolder metricsUtilHolder = MetricsUtilHolder.INSTANCE;
        // Arrays.copyOf pads the base params with nulls, or cuts them, to exactly ten entries
        // before reporting.
        MetricsUtilHolder.report("Zebra/Player/Play/SinglePlayBufferCount", Arrays.copyOf(baseParams(), 10), (long) singleBufferCount, 2);
        MetricsUtilHolder.report("Zebra/Player/Play/SinglePlayBufferTime", Arrays.copyOf(baseParams(), 10), singleBufferTime, 2);
        logPlayerEvent("SinglePlayBuffer", new Pair("singleBufferCount", String.valueOf(singleBufferCount)), new Pair("singleBufferTime", String.valueOf(singleBufferTime)));
        playState = 4;
    }

    @Override // com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor
    public final void onBackPressed(long quitTime) {
        logPlayerEvent("BackPressed", new Pair("quitType", getQuitType()), new Pair("switchRemindCount", String.valueOf(switchRemindCount)), new Pair("switchRemindClickCount", String.valueOf(switchRemindClickCount)), new Pair("switchFailCount", String.valueOf(switchFailCount)));
        // The metric carries the base params plus the quit type and the three switch counters, the
        // same values just logged.
        PairArrayBuilder builder = new PairArrayBuilder(5);
        builder.addAll(baseParams());
        PairBuilders.addPair("quitType", getQuitType(), builder);
        PairBuilders.addPair("switchRemindCount", String.valueOf(switchRemindCount), builder);
        PairBuilders.addPair("switchRemindClickCount", String.valueOf(switchRemindClickCount), builder);
        PairBuilders.addPair("switchFailCount", String.valueOf(switchFailCount), builder);
        ArrayList<Object> items = builder.items;
        MetricsUtilHolder.report("Zebra/Player/Play/BackPressed", items.toArray(new Pair[items.size()]), null, 6);
        playState = 4;
        // The first playback of a video is remembered per video URL
        boolean decodeBool = MMKV.defaultMMKV().decodeBool(videoUrl, true);
        int isFirst = decodeBool ? 1 : 0;
        if (decodeBool) {
            MMKV.defaultMMKV().encode(videoUrl, false);
        }
        // quitTime is passed through unchanged as quittime, and is_newplayer is always 0 here.
        FrogEventLogger.logEvent("/event/EpisodeChapterTime/RecordPage/return",
                new Pair("subject", String.valueOf(subject)),
                new Pair("missionId", String.valueOf(missionId)),
                new Pair("chapterType", String.valueOf(chapterType)),
                new Pair("sessionId", PagePoolStore.findPageParam("sessionId")),
                new Pair("resourcetype", "url"),
                new Pair("videoUrl", this.videoUrl),
                new Pair("is_first", String.valueOf(isFirst)),
                new Pair("resolution_ratio", resolution),
                new Pair("networkInfo", AppInfo.getNetworkType()),
                new Pair("is_play", String.valueOf(isPlaying ? 1 : 0)),
                new Pair("quittime", String.valueOf(quitTime)),
                new Pair("is_newplayer", String.valueOf(0)));
    }

    @Override // com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor
    public final void onSwitchRemindClick() {
        switchRemindClickCount++;
    }

    @Override // com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor
    public final void onError(int errorCode, @NotNull String errorMessage) {
        // The error is logged first, then reported as a metric with code, message and quit type,
        // and only then does endPlayback(false) run.
        logPlayerEvent("Error", new Pair("errorCode", String.valueOf(errorCode)), new Pair("errorMessage", errorMessage), new Pair("quitType", getQuitType()));
        PairArrayBuilder builder = new PairArrayBuilder(4);
        builder.addAll(baseParams());
        builder.add(new Pair("errorCode", String.valueOf(errorCode)));
        builder.add(new Pair("errorMessage", errorMessage));
        PairBuilders.addPair("quitType", getQuitType(), builder);
        ArrayList<Object> items = builder.items;
        MetricsUtilHolder.report("Zebra/Player/Play/Error", items.toArray(new Pair[items.size()]), null, 6);
        endPlayback(false);
    }

    @Override // com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor
    public final void onPlayComplete(long timeMs, int what, int extra) {
        // timeMs, what and extra go only to recordPlayComplete, which runs before
        // endPlayback(true).
        recordPlayComplete(timeMs, what, extra);
        endPlayback(true);
    }

    @Override // com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor
    public final void onSwitchFail() {
        switchFailCount++;
    }

    @Override // com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor
    public final void onBufferStart() {
        // Only a buffer that starts while playState is 1 counts: it moves to 3, stamps
        // eventStartTime and increments singleBufferCount, so repeated calls while buffering add
        // nothing.
        if (playState == 1) {
            playState = 3;
            eventStartTime = System.currentTimeMillis();
            logPlayerEvent("BufferStart");
            singleBufferCount++;
            MetricsUtilHolder.report("Zebra/Player/Play/BufferStart", Arrays.copyOf(baseParams(), 10), null, 6);
        }
    }

    @Override // com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor
    public final void onPause() {
        // Once playState is 4 a pause is ignored; otherwise it sets 0 and records pauseTime, even
        // from buffering or seeking.
        if (playState != 4) {
            playState = 0;
            pauseTime = System.currentTimeMillis();
            logPlayerEvent("Pause");
        }
    }

    @Override // com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor
    @NotNull
    public final String getPlaySource() {
        return playSource;
    }
}
