/*
 * Settings for the camera record engine, assembled through a fluent Builder. Each build call
 * copies the builder's current values into a new config, so the same builder can produce several
 * configs, and later setter calls do not change configs already built.
 */
package com.velvovan.engine.api.record;

public class CameraRecordEngineConfig {
    /**
     * The builder gives this no default, so it is 0 unless setRecordMode is called.
     */
    public int recordMode;

    public boolean pauseWithSegment;
    public boolean audioDeviceStartPlayOut;
    public boolean audioDeviceEnableBuildInAEC;
    public String rootDir;

    public static class Builder {
        private int recordMode;
        /**
         * Builder defaults are pauseWithSegment true, audioDeviceStartPlayOut true and
         * audioDeviceEnableBuildInAEC false, while rootDir stays null when it is not set.
         */
        private boolean pauseWithSegment = true;
        private boolean audioDeviceStartPlayOut = true;
        private boolean audioDeviceEnableBuildInAEC = false;
        private String rootDir;

        /**
         * No value is checked here, so a null rootDir or any int record mode passes straight into
         * the config.
         */
        public CameraRecordEngineConfig build() {
            CameraRecordEngineConfig config = new CameraRecordEngineConfig();
            config.rootDir = rootDir;
            config.recordMode = recordMode;
            config.pauseWithSegment = pauseWithSegment;
            config.audioDeviceStartPlayOut = audioDeviceStartPlayOut;
            config.audioDeviceEnableBuildInAEC = audioDeviceEnableBuildInAEC;
            return config;
        }

        public Builder setAudioDeviceEnableBuildInAEC(boolean audioDeviceEnableBuildInAEC) {
            this.audioDeviceEnableBuildInAEC = audioDeviceEnableBuildInAEC;
            return this;
        }

        public Builder setAudioDeviceStartPlayOut(boolean audioDeviceStartPlayOut) {
            this.audioDeviceStartPlayOut = audioDeviceStartPlayOut;
            return this;
        }

        public Builder setPauseWithSegment(boolean pauseWithSegment) {
            this.pauseWithSegment = pauseWithSegment;
            return this;
        }

        public Builder setRecordMode(int recordMode) {
            this.recordMode = recordMode;
            return this;
        }

        public Builder setRootDir(String rootDir) {
            this.rootDir = rootDir;
            return this;
        }
    }

}
