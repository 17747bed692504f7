package com.vallenix.engine.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native live engine (audio/video and signalling of the live classes), which is not
 * rebuilt. It keeps one session: connecting reports connected; the user data that the app sends is
 * kept in order (sentUserData); the user data of the room's other members, which the real engine gets
 * from its server, comes in through deliverUserData and goes to the app's callback as it is. Video
 * and the face/hand features answer "done" (0) and render nothing.
 */
public final class LivePlayEngine {

    /**
     * What the engine reports to the app.
     */
    public interface Callback {
        void onConnected();

        void onUserData(byte[] data);

        void onVideoKeyframeReceived(int eid, int videoTrackType);

        void onStop();

        void onError(int errorCode, int reason);
    }

    private static Callback callback;
    private static boolean connected;
    private static final List<byte[]> sent = new ArrayList<>();

    private LivePlayEngine() {
    }

    public static synchronized int create(Callback engineCallback) {
        callback = engineCallback;
        connected = false;
        sent.clear();
        openVideos.clear();
        return 0;
    }

    public static synchronized int connect(String serverHost, long roomId, int userId) {
        if (callback == null) {
            return -1;
        }
        connected = true;
        callback.onConnected();
        return 0;
    }

    public static synchronized boolean isConnected() {
        return connected;
    }

    public static synchronized int sendUserData(byte[] data) {
        if (!connected || data == null) {
            return -1;
        }
        sent.add(data.clone());
        return 0;
    }

    public static synchronized List<byte[]> sentUserData() {
        return new ArrayList<>(sent);
    }

    /**
     * Hands framed user data from the room's other members to the app, as the engine's server would.
     */
    public static void deliverUserData(byte[] data) {
        Callback target;
        synchronized (LivePlayEngine.class) {
            target = connected ? callback : null;
        }
        if (target != null) {
            target.onUserData(data);
        }
    }

    /**
     * Reports an engine error (one a test sends): the session drops and the app hears the code and
     * its reason, as the engine would on a lost or closed room.
     */
    public static void deliverError(int errorCode, int reason) {
        Callback target;
        synchronized (LivePlayEngine.class) {
            target = connected ? callback : null;
            connected = false;
        }
        if (target != null) {
            target.onError(errorCode, reason);
        }
    }

    /**
     * Starts or stops playing a member's audio; the stand-in plays no sound.
     */
    public static int audioReceive(int userId, boolean receive) {
        return 0;
    }

    /**
     * Speech levels (0-100) of the local microphone and of a member's played audio; silent here.
     */
    public static int speechInputLevel() {
        return 0;
    }

    public static int speechOutputLevel(int userId) {
        return 0;
    }

    private static final List<int[]> openVideos = new ArrayList<>();

    /**
     * Opens a member's video track in a view; a member sending video then shows its first keyframe,
     * which the stand-in reports when deliverVideoKeyframe is called.
     */
    public static synchronized int openVideo(int eid, int groupId, View view) {
        if (!connected || view == null) {
            return -1;
        }
        openVideos.add(new int[]{eid, groupId});
        return 0;
    }

    /**
     * The (member, track) pairs whose video is open.
     */
    public static synchronized List<int[]> openVideos() {
        return new ArrayList<>(openVideos);
    }

    /**
     * A member's video track showed a keyframe, as the engine's decoder reports it.
     */
    public static void deliverVideoKeyframe(int eid, int videoTrackType) {
        Callback target;
        synchronized (LivePlayEngine.class) {
            target = connected ? callback : null;
        }
        if (target != null) {
            target.onVideoKeyframeReceived(eid, videoTrackType);
        }
    }

    public static synchronized int closeVideo(int eid, int groupId) {
        openVideos.removeIf(open -> open[0] == eid && open[1] == groupId);
        return 0;
    }

    public static synchronized void destroy() {
        Callback target = callback;
        boolean wasConnected = connected;
        callback = null;
        connected = false;
        if (target != null && wasConnected) {
            target.onStop();
        }
    }

    public static int setAIStickerPath(String path) {
        return 0;
    }

    public static int setAIStickerEnable(boolean enable) {
        return 0;
    }

    private static HandActionCallback handActionCallback;

    /** Starts the hand action check: the callback gets the hands that deliverHandAction reports. */
    public static synchronized int startHandActionCheck(HandActionCallback callback) {
        handActionCallback = callback;
        return 0;
    }

    public static synchronized int stopHandActionCheck() {
        handActionCallback = null;
        return 0;
    }

    /** A hand action the real engine sees in the camera's frames, while the check runs. */
    public static void deliverHandAction(int action, HandPosition position) {
        HandActionCallback target;
        synchronized (LivePlayEngine.class) {
            target = handActionCallback;
        }
        if (target != null) {
            target.onHandActionCallback(action, position);
        }
    }

    private static int cameraRotation;
    private static boolean centerStageEnabled;
    private static FaceDetectCallback faceDetectCallback;
    private static com.vallenix.engine.render.filter.CenterStageFilter.CenterStageConfig centerStageConfig;

    /** The network as this stand-in sees it: connected while in a session, no loss, no delay. */
    public static synchronized MediaNetworkCondition getMediaNetworkCondition() {
        return new MediaNetworkCondition(connected, 0, 0);
    }

    /** The sending side's network, the same as the receiving side's here. */
    public static synchronized MediaNetworkCondition getSenderMediaNetworkCondition() {
        return getMediaNetworkCondition();
    }

    public static synchronized int setCameraRotation(int rotation) {
        cameraRotation = rotation;
        return 0;
    }

    public static synchronized int getCameraRotation() {
        return cameraRotation;
    }

    public static synchronized int setCenterStageEnabled(boolean enabled) {
        centerStageEnabled = enabled;
        return 0;
    }

    public static synchronized boolean isCenterStageEnabled() {
        return centerStageEnabled;
    }

    /** Keeps the callback; no face is detected here. */
    public static synchronized void registerFaceDetectCallback(FaceDetectCallback callback) {
        faceDetectCallback = callback;
    }

    public static synchronized int updateCenterStageConfig(com.vallenix.engine.render.filter.CenterStageFilter.CenterStageConfig config) {
        centerStageConfig = config;
        return 0;
    }
}
