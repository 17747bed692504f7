package com.vallenix.zebra.live.room;

import com.vallenix.zebra.live.common.data.episode.EpisodeReplayInfo;

/**
 * Settings and state of one room that its modules share.
 */
public class RoomExtra {

    /**
     * When the current stage started, in server time.
     */
    public long startTime;
    public final CommonSetting commonSetting = new CommonSetting();
    public final RoomStatus roomStatus = new RoomStatus();
    public final ReplaySetting replaySetting = new ReplaySetting();

    public static class CommonSetting {
        private boolean nativeConfig;

        /**
         * Whether the room's web pages may use the native web view features.
         */
        public boolean isNativeConfig() {
            return nativeConfig;
        }

        public void setNativeConfig(boolean nativeConfig) {
            this.nativeConfig = nativeConfig;
        }
    }

    public static class RoomStatus {
        /**
         * The room's state: 100 while the class is on.
         */
        public static final int STATE_IN_CLASS = 100;
        public boolean isPronunciation;
        public int currentState;
    }

    public static class ReplaySetting {
        /**
         * What the user is doing in the replay, reported with the periodic watch event.
         */
        public int actionValue;

        /**
         * The replay that the room plays, from its replay info.
         */
        public EpisodeReplayInfo episodeReplayInfo;
    }
}
