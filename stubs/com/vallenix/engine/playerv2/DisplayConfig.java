// Stand-in for the YL player engine's display settings (native engine, not served). Fields only.
package com.vallenix.engine.playerv2;

public class DisplayConfig {
    public int scaleType = 0;
}
