// Stand-in for the native media engine's hand action callback (native engine, not served): the
// engine reports each hand action it sees with the hand's position.
package com.vallenix.engine.sdk.api;

public interface HandActionCallback {
    void onHandActionCallback(int action, HandPosition position);
}
