// Stand-in for the native media engine's center-stage camera filter (native engine, not served):
// only its config type, which the engines take; the stand-in engines render nothing.
package com.vallenix.engine.render.filter;

public class CenterStageFilter {

    public static class CenterStageConfig {
    }
}
