/*
 * Every method has an empty default body, so an implementation overrides only the events it
 * reports. Three methods forward to another method instead of doing nothing.
 */
package com.vallenix.android.zebraenglish.zebramonitorapi.video;

import org.jetbrains.annotations.NotNull;

/**
 * Watches one video's playback for the monitoring reports. Players and screens hand it what
 * happens; an implementation keeps the events it reports and lets the others pass.
 */
public interface VideoMonitor {
    default void onMessage(@NotNull String message) {
    }

    default void onTimestamp(long timestampMs) {
    }

    default void onLoadStart() {
    }

    default void onPlay() {
    }

    default void onPause() {
    }

    /**
     * Forwards to onPause. A monitor that overrides only onPause therefore sees both pause and
     * onPause calls.
     */
    default void pause() {
        onPause();
    }

    default void onComplete() {
    }

    default void onBufferStart() {
    }

    default void onSeekStart(long seekTo) {
    }

    default void onFinish() {
    }

    default void onBackPressed(long quitTime) {
    }

    default void onPlayComplete(long timeMs, int what, int extra) {
    }

    default void onError(int errorCode, @NotNull String errorMessage) {
    }

    /**
     * Forwards to onError with the same code and message.
     */
    default void reportError(int errorCode, @NotNull String errorMessage) {
        onError(errorCode, errorMessage);
    }

    default void reportFirstFrame(long durationMs, int width, int height) {
    }

    default void reportPosition(long positionMs) {
    }

    default void onQualitySwitch() {
    }

    default void onQualityChange() {
    }

    default void onQualityTipShow() {
    }

    /**
     * Forwards to onSwitchFail, not to onQualitySwitch or onQualityChange.
     */
    default void reportQualitySwitchError() {
        onSwitchFail();
    }

    default void onSwitchRemind() {
    }

    default void onSwitchRemindClick() {
    }

    default void onSwitchFail() {
    }

    /**
     * The default is an empty string, not null, which matches the NotNull mark.
     */
    @NotNull
    default String getPlaySource() {
        return "";
    }
}
