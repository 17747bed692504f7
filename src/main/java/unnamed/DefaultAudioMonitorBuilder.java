/*
 * Carries an audio monitor's settings in public mutable fields, where -1 marks a sample rate,
 * buffer size or audio source not yet set. Logging goes through the shared tree tagged
 * AudioMonitorBuilder.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DefaultAudioMonitorBuilder implements AudioMonitorBuilder {
    public boolean enabled;

    @NotNull
    public final TreeLogger.LogTree logger;
    public int sampleRate = -1;
    public int bufferSize = -1;

    @NotNull
    public String tag = "";
    public int audioSource = -1;

    public DefaultAudioMonitorBuilder() {
        TreeLogger.LogTree tree = TreeLogger.tree;
        tree.tag("AudioMonitorBuilder");
        this.logger = tree;
    }
}
