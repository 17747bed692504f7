package com.vallenix.engine.sdk.api;

/**
 * Stand-in for the native live engine's network report (not rebuilt): whether it is connected, the
 * packet loss rate and the round-trip time in ms.
 */
public final class MediaNetworkCondition {
    public final boolean isConnected;
    public final int lossRate;
    public final int rtt;

    public MediaNetworkCondition(boolean isConnected, int lossRate, int rtt) {
        this.isConnected = isConnected;
        this.lossRate = lossRate;
        this.rtt = rtt;
    }
}
