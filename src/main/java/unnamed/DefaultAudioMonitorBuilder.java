package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DefaultAudioMonitorBuilder implements AudioMonitorBuilder {
    public boolean enabled;

    @NotNull
    public final Logger3.LogTree logger;
    public int sampleRate = -1;
    public int bufferSize = -1;

    @NotNull
    public String tag = "";
    public int audioSource = -1;

    public DefaultAudioMonitorBuilder() {
        Logger3.LogTree tree = Logger3.tree;
        tree.tag("AudioMonitorBuilder");
        this.logger = tree;
    }
}
