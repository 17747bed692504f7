// Stand-in for the YL player engine's options (native engine, not served). Fields only.
package com.vallenix.engine.playerv2;

public class YLPlayerOptions {
    public boolean startOnPrepared = false;
    public boolean hardwareDecodeAVC = false;
    public boolean accurateSeek = true;
    public boolean useAudioEngine = false;
    public boolean seekAfterCompleteAutoStart = true;
    public boolean stepOnPrepared = false;
    public boolean usePrepared = true;
    public boolean showInfo = false;
    public boolean looping = false;
    public boolean mute = false;
    public float playRate = 1.0f;
    /** Whether the engine caches what it plays. */
    public boolean enableCache = false;
}
