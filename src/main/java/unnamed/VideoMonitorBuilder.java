/*
 * Mutable settings for a video monitor. Until a caller sets them, it is disabled with no
 * extra-info provider, minFps, maxFps and sampleRate are -1, and tag is the empty string. The
 * logger is the shared TreeLogger tree, given the tag VideoMonitorBuilder.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoMonitorBuilder {
    @Nullable
    public Function0<? extends List<Pair<String, String>>> extraInfoProvider;
    public boolean enabled;
    @NotNull
    public final TreeLogger.LogTree logger;
    public int minFps;
    public int maxFps;
    @NotNull
    public String tag;
    public int sampleRate;

    public VideoMonitorBuilder() {
        TreeLogger.LogTree logger = TreeLogger.tree;
        logger.tag("VideoMonitorBuilder");
        this.logger = logger;
        this.minFps = -1;
        this.maxFps = -1;
        this.tag = "";
        this.sampleRate = -1;
    }
}
