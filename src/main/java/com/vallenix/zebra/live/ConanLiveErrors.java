/*
 * Catalogue of fixed live-class error codes, grouped by stage into four nested singletons. Two
 * groups cover live and replay setup before class, and two cover live and replay problems during
 * class. Each error is created once, when its group class is initialized, and its getter returns
 * that same object every time. The before-class groups use flat six-digit codes. The in-class
 * groups build theirs from a two-digit base through subError.
 */
package com.vallenix.zebra.live;

import org.jetbrains.annotations.NotNull;

public final class ConanLiveErrors {

    /**
     * The outer INSTANCE holds nothing; the errors live in the nested classes.
     */
    @NotNull
    public static final ConanLiveErrors INSTANCE = new ConanLiveErrors();

    private ConanLiveErrors() {
    }

    /**
     * Setup errors for live rooms. Each code is a plain six-digit string with no dot, so
     * getLastSubCode on any of them returns the whole number, for example 900103.
     */
    public static final class LiveBeforeClass {
        @NotNull
        private static final ConanLiveError CAMERA_NOT_AUTHORIZED = new ConanLiveError("900103");
        @NotNull
        private static final ConanLiveError CREATE_ROOM_FAILED = new ConanLiveError("900202");
        @NotNull
        private static final ConanLiveError CREATE_ROOM_NETWORK_FAILED = new ConanLiveError("900201");
        @NotNull
        private static final ConanLiveError DEVICE_MEMORY_LOW = new ConanLiveError("900102");
        @NotNull
        private static final ConanLiveError DEVICE_SYSTEM_VERSION_LOW = new ConanLiveError("900101");
        @NotNull
        private static final ConanLiveError DOWNLOAD_RESOURCE_FAILED = new ConanLiveError("900402");
        @NotNull
        private static final ConanLiveError DOWNLOAD_RESOURCE_NETWORK_FAILED = new ConanLiveError("900401");
        @NotNull
        private static final ConanLiveError DOWNLOAD_RESOURCE_OTHER_FAILED = new ConanLiveError("900403");
        @NotNull
        private static final ConanLiveError GET_EPISODE_INFO_NETWORK_FAILED = new ConanLiveError("900301");
        @NotNull
        private static final ConanLiveError GET_ROOM_CONFIG_CLIENT_VERSION_LOW = new ConanLiveError("900303");
        @NotNull
        private static final ConanLiveError GET_ROOM_CONFIG_NETWORK_FAILED = new ConanLiveError("900302");
        @NotNull
        private static final ConanLiveError MICROPHONE_NOT_AUTHORIZED = new ConanLiveError("900104");
        /**
         * Only instance of this group. Outside code cannot create more, and the getters simply
         * return the static fields.
         */
        @NotNull
        public static final LiveBeforeClass INSTANCE = new LiveBeforeClass();

        private LiveBeforeClass() {
        }

        /**
         * Each getter returns its stored error unchanged. Calling subError on the result to get a
         * finer code makes a new object and leaves the shared one untouched.
         */
        @NotNull
        public final ConanLiveError getCAMERA_NOT_AUTHORIZED() {
            return CAMERA_NOT_AUTHORIZED;
        }

        @NotNull
        public final ConanLiveError getCREATE_ROOM_FAILED() {
            return CREATE_ROOM_FAILED;
        }

        @NotNull
        public final ConanLiveError getCREATE_ROOM_NETWORK_FAILED() {
            return CREATE_ROOM_NETWORK_FAILED;
        }

        @NotNull
        public final ConanLiveError getDEVICE_MEMORY_LOW() {
            return DEVICE_MEMORY_LOW;
        }

        @NotNull
        public final ConanLiveError getDEVICE_SYSTEM_VERSION_LOW() {
            return DEVICE_SYSTEM_VERSION_LOW;
        }

        @NotNull
        public final ConanLiveError getDOWNLOAD_RESOURCE_FAILED() {
            return DOWNLOAD_RESOURCE_FAILED;
        }

        @NotNull
        public final ConanLiveError getDOWNLOAD_RESOURCE_NETWORK_FAILED() {
            return DOWNLOAD_RESOURCE_NETWORK_FAILED;
        }

        @NotNull
        public final ConanLiveError getDOWNLOAD_RESOURCE_OTHER_FAILED() {
            return DOWNLOAD_RESOURCE_OTHER_FAILED;
        }

        @NotNull
        public final ConanLiveError getGET_EPISODE_INFO_NETWORK_FAILED() {
            return GET_EPISODE_INFO_NETWORK_FAILED;
        }

        @NotNull
        public final ConanLiveError getGET_ROOM_CONFIG_CLIENT_VERSION_LOW() {
            return GET_ROOM_CONFIG_CLIENT_VERSION_LOW;
        }

        @NotNull
        public final ConanLiveError getGET_ROOM_CONFIG_NETWORK_FAILED() {
            return GET_ROOM_CONFIG_NETWORK_FAILED;
        }

        @NotNull
        public final ConanLiveError getMICROPHONE_NOT_AUTHORIZED() {
            return MICROPHONE_NOT_AUTHORIZED;
        }
    }

    /**
     * Replay setup errors follow the same layout as the live group, with 910 in place of 900, and
     * they also carry no dot.
     */
    public static final class ReplayBeforeClass {
        @NotNull
        private static final ConanLiveError DEVICE_MEMORY_LOW = new ConanLiveError("910102");
        @NotNull
        private static final ConanLiveError DEVICE_SYSTEM_VERSION_LOW = new ConanLiveError("910101");
        @NotNull
        private static final ConanLiveError DOWNLOAD_CHUNK_FAILED = new ConanLiveError("910302");
        @NotNull
        private static final ConanLiveError DOWNLOAD_CHUNK_NETWORK_FAILED = new ConanLiveError("910301");
        @NotNull
        private static final ConanLiveError DOWNLOAD_CHUNK_OTHER_FAILED = new ConanLiveError("910303");
        @NotNull
        private static final ConanLiveError DOWNLOAD_RESOURCE_FAILED = new ConanLiveError("910302");
        @NotNull
        private static final ConanLiveError DOWNLOAD_RESOURCE_NETWORK_FAILED = new ConanLiveError("910301");
        @NotNull
        private static final ConanLiveError DOWNLOAD_RESOURCE_OTHER_FAILED = new ConanLiveError("910303");
        /**
         * The 9102 entries run from 910201, for replay info, to 910204, for a client version that
         * is too low.
         */
        @NotNull
        private static final ConanLiveError GET_REPLAY_INFO_NETWORK_FAILED = new ConanLiveError("910201");
        @NotNull
        private static final ConanLiveError GET_ROOM_CONFIG_CLIENT_VERSION_LOW = new ConanLiveError("910204");
        @NotNull
        private static final ConanLiveError GET_ROOM_CONFIG_NETWORK_FAILED = new ConanLiveError("910203");
        @NotNull
        private static final ConanLiveError GET_ROOM_EPISODE_NETWORK_FAILED = new ConanLiveError("910202");
        /**
         * Replay singleton; like the live group, its getters read the class's static fields.
         */
        @NotNull
        public static final ReplayBeforeClass INSTANCE = new ReplayBeforeClass();

        private ReplayBeforeClass() {
        }

        @NotNull
        public final ConanLiveError getDEVICE_MEMORY_LOW() {
            return DEVICE_MEMORY_LOW;
        }

        @NotNull
        public final ConanLiveError getDEVICE_SYSTEM_VERSION_LOW() {
            return DEVICE_SYSTEM_VERSION_LOW;
        }

        @NotNull
        public final ConanLiveError getDOWNLOAD_CHUNK_FAILED() {
            return DOWNLOAD_CHUNK_FAILED;
        }

        @NotNull
        public final ConanLiveError getDOWNLOAD_CHUNK_NETWORK_FAILED() {
            return DOWNLOAD_CHUNK_NETWORK_FAILED;
        }

        @NotNull
        public final ConanLiveError getDOWNLOAD_CHUNK_OTHER_FAILED() {
            return DOWNLOAD_CHUNK_OTHER_FAILED;
        }

        /**
         * The resource download getters sit beside the chunk ones, and each returns its own stored
         * object.
         */
        @NotNull
        public final ConanLiveError getDOWNLOAD_RESOURCE_FAILED() {
            return DOWNLOAD_RESOURCE_FAILED;
        }

        @NotNull
        public final ConanLiveError getDOWNLOAD_RESOURCE_NETWORK_FAILED() {
            return DOWNLOAD_RESOURCE_NETWORK_FAILED;
        }

        @NotNull
        public final ConanLiveError getDOWNLOAD_RESOURCE_OTHER_FAILED() {
            return DOWNLOAD_RESOURCE_OTHER_FAILED;
        }

        @NotNull
        public final ConanLiveError getGET_REPLAY_INFO_NETWORK_FAILED() {
            return GET_REPLAY_INFO_NETWORK_FAILED;
        }

        @NotNull
        public final ConanLiveError getGET_ROOM_CONFIG_CLIENT_VERSION_LOW() {
            return GET_ROOM_CONFIG_CLIENT_VERSION_LOW;
        }

        @NotNull
        public final ConanLiveError getGET_ROOM_CONFIG_NETWORK_FAILED() {
            return GET_ROOM_CONFIG_NETWORK_FAILED;
        }

        /**
         * Returns the 910202 error declared for the room episode fetch.
         */
        @NotNull
        public final ConanLiveError getGET_ROOM_EPISODE_NETWORK_FAILED() {
            return GET_ROOM_EPISODE_NETWORK_FAILED;
        }
    }

    /**
     * In-class live errors derive from the base 92. Each child is created by subError, giving
     * codes such as 92.1001 and 92.0.
     */
    public static final class LiveInClass {
        @NotNull
        private static final ConanLiveError LIVE_IN_CLASS_ERROR = new ConanLiveError("92");
        /**
         * The base must stay declared above its children. Static fields initialize in textual
         * order, so a child built before the base is set would call subError on null.
         */
        @NotNull
        private static final ConanLiveError RECOGNIZE_FAILED = LIVE_IN_CLASS_ERROR.subError("1001");
        @NotNull
        private static final ConanLiveError VIDEO_PLAY_ERROR = LIVE_IN_CLASS_ERROR.subError("2001");
        @NotNull
        private static final ConanLiveError VIDEO_URL_INVALID = LIVE_IN_CLASS_ERROR.subError("2002");
        /**
         * Sub-code 0 gives 92.0, for which getLastSubCode returns 0.
         */
        @NotNull
        private static final ConanLiveError WEBAPP_LOAD_FAILED = LIVE_IN_CLASS_ERROR.subError("0");
        @NotNull
        public static final LiveInClass INSTANCE = new LiveInClass();

        private LiveInClass() {
        }

        /**
         * Returns the bare base code 92, on which getLastSubCode yields 92 because there is no
         * dot.
         */
        @NotNull
        public final ConanLiveError getLIVE_IN_CLASS_ERROR() {
            return LIVE_IN_CLASS_ERROR;
        }

        @NotNull
        public final ConanLiveError getRECOGNIZE_FAILED() {
            return RECOGNIZE_FAILED;
        }

        /**
         * Video errors use sub-codes 2001 and 2002 under 92; the replay group uses the same
         * sub-codes under 93.
         */
        @NotNull
        public final ConanLiveError getVIDEO_PLAY_ERROR() {
            return VIDEO_PLAY_ERROR;
        }

        @NotNull
        public final ConanLiveError getVIDEO_URL_INVALID() {
            return VIDEO_URL_INVALID;
        }

        @NotNull
        public final ConanLiveError getWEBAPP_LOAD_FAILED() {
            return WEBAPP_LOAD_FAILED;
        }
    }

    /**
     * Replay in-class errors mirror the live ones under the base 93, but have no recognition
     * entry.
     */
    public static final class ReplayInClass {
        @NotNull
        private static final ConanLiveError REPLAY_IN_CLASS_ERROR = new ConanLiveError("93");
        /**
         * The same order rule as the live group applies: the base above must be initialized first.
         */
        @NotNull
        private static final ConanLiveError VIDEO_PLAY_ERROR = REPLAY_IN_CLASS_ERROR.subError("2001");
        @NotNull
        private static final ConanLiveError VIDEO_URL_INVALID = REPLAY_IN_CLASS_ERROR.subError("2002");
        /**
         * Gives 93.0, so getLastSubCode returns 0 here as well.
         */
        @NotNull
        private static final ConanLiveError WEBAPP_LOAD_FAILED = REPLAY_IN_CLASS_ERROR.subError("0");
        @NotNull
        public static final ReplayInClass INSTANCE = new ReplayInClass();

        private ReplayInClass() {
        }

        /**
         * Getter for the base 93. Calling subError on it builds further replay codes; for example,
         * subError(3001) gives 93.3001.
         */
        @NotNull
        public final ConanLiveError getREPLAY_IN_CLASS_ERROR() {
            return REPLAY_IN_CLASS_ERROR;
        }

        @NotNull
        public final ConanLiveError getVIDEO_PLAY_ERROR() {
            return VIDEO_PLAY_ERROR;
        }

        @NotNull
        public final ConanLiveError getVIDEO_URL_INVALID() {
            return VIDEO_URL_INVALID;
        }

        /**
         * Returns the 93.0 error shared by every caller.
         */
        @NotNull
        public final ConanLiveError getWEBAPP_LOAD_FAILED() {
            return WEBAPP_LOAD_FAILED;
        }
    }
}
