/*
 * Tracks the current class stage and shows the elapsed lesson time on the view. Room info (30003)
 * sets both the start time and the active stage, and an active-stage change (30013) looks up the
 * new stage in the room's stage list. Both post a runnable that reports elapsed milliseconds
 * during a lesson stage and zero otherwise. A ticker repeats that runnable every second between
 * ON_START and ON_STOP, and the same lifecycle methods keep a flag that records whether the screen
 * is in the background.
 */
package com.vallenix.zebra.live.module.onlinestate;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.vallenix.zebra.live.common.mvp.BaseP;
import com.vallenix.zebra.live.conan.BaseRoom;
import com.vallenix.zebra.live.engine.ILiveControllerCallback;
import com.vallenix.zebra.live.engine.ILiveEngineCtrl;
import com.vallenix.zebra.live.engine.LiveControlCallbackAdapter;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.ActiveStage;
import com.vallenix.zebra.live.engine.conan.basic.RoomInfo;
import com.vallenix.zebra.live.engine.interfaces.IStage;
import com.vallenix.zebra.live.engine.interfaces.IStageInfo;
import com.vallenix.zebra.live.frog.ICLogger;
import com.vallenix.zebra.live.frog.LiveClogFactory;
import com.vallenix.zebra.live.helper.AutoCountHelper;
import com.vallenix.zebra.live.module.general.cornerstone.CornerStoneContract;

public class OnlineStatePresenter extends BaseP<OnlineStateContract.IView> implements OnlineStateContract.IPresenter, CornerStoneContract.IUserDataHandler {
    private int episodeId;

    /**
     * True until the first ON_START and again after each ON_STOP.
     */
    protected boolean isOnlineStateInBackStage = true;

    // 上课的状态
    private IStage stage;

    // 上课的开始时间
    private long startTime = -1;

    private Handler timeHandler = new Handler(Looper.getMainLooper());
    /**
     * Sends nothing until a stage is known. Example: if startTime is 1,000,000 and now is
     * 1,090,000 during a lesson, the view gets 90,000.
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            if (stage != null) {
                if (stage.getStageType() == IStage.StageType.LESSON) {
                    getV().updateCurrentTime(System.currentTimeMillis() - startTime);
                } else {
                    getV().updateCurrentTime(0);
                }
            }
        }
    };

    private AutoCountHelper timeHelper;
    protected ICLogger debugLog;

    public OnlineStatePresenter() {
        debugLog = LiveClogFactory.createBaseLog("OnlineStatePresenter");
    }

    @Override
    public void reportStudentOnlineState(boolean b) {
    }

    private ILiveControllerCallback liveControllerCallback;

    /**
     * Creates the callback lazily and returns the same instance on later calls; its onConnected
     * does nothing.
     */
    public ILiveControllerCallback getLiveControllerCallback() {
        if (liveControllerCallback == null) {
            liveControllerCallback = new LiveControlCallbackAdapter() {
                @Override
                public void onConnected() {
                }
            };
        }
        return liveControllerCallback;
    }

    private ILiveEngineCtrl liveEngineCtrl;

    @Override
    public Class<OnlineStateContract.IView> getViewClass() {
        return OnlineStateContract.IView.class;
    }

    /**
     * Reads the episode id through the room interface, so it can only be called once that
     * interface is set.
     */
    public void init() {
        episodeId = getRoomInterface().getRoomBundle().getEpisodeId();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        isOnlineStateInBackStage = false;
        if (timeHelper == null) {
            // The ticker is created only on the first ON_START and started on every ON_START. It
            // runs the runnable every 1000 ms on the main looper.
            timeHelper = AutoCountHelper.create(timeHandler, timeRunnable).setPeriod(1000);
        }
        timeHelper.start();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        isOnlineStateInBackStage = true;
        // The null check covers an ON_STOP that arrives before any ON_START.
        if (timeHelper != null) {
            timeHelper.stop();
        }
    }

    @Override
    public void onUserData(IUserData iUserData) {
        if (iUserData == null) {
            return;
        }
        switch (iUserData.getType()) {
            // active stage
            case 30013:
                ActiveStage activeStage = (ActiveStage) iUserData;
                // ActiveStage carries only an index, so the stage itself comes from the stage list
                // kept in the room's own room info.
                IStageInfo stageInfo = ((BaseRoom) getRoomInterface().getRoom()).roomInfo.getStageInfo();
                // With a list of 3, a stageIndex of 3 fails because 3 < 4, so the method returns;
                // a stageIndex of 2 passes.
                if (stageInfo == null || stageInfo.getStageList() == null || stageInfo.getStageList().size() < activeStage.stageIndex + 1) {
                    return;
                }
                stage = stageInfo.getStageList().get(activeStage.stageIndex);
                // The start time is taken only when no start is known yet (-1 or 0), so later
                // stage switches keep the first lesson start.
                if (stage.getStageType() == IStage.StageType.LESSON && startTime <= 0) {
                    startTime = System.currentTimeMillis();
                }
                getV().updateStatus(stage.getStageType());
                // Posting gives the view an update right away instead of waiting for the next
                // tick.
                timeHandler.post(timeRunnable);
                break;
            // room info
            case 30003:
                RoomInfo roomInfo = (RoomInfo) iUserData;
                // The start time is overwritten from room info before the index checks, so it
                // changes even when the method returns below.
                startTime = roomInfo.startTime;
                IStageInfo stageInfo1 = roomInfo.getStageInfo();
                // The active index must satisfy 0 <= index < list size.
                if (stageInfo1 == null || stageInfo1.getStageList() == null
                        || stageInfo1.getActiveStageIndex() < 0
                        || stageInfo1.getActiveStageIndex() >= stageInfo1.getStageList().size()) {
                    return;
                }
                stage = stageInfo1.getStageList().get(stageInfo1.getActiveStageIndex());
                if (stage != null) {
                    getV().updateStatus(stage.getStageType());
                }
                timeHandler.post(timeRunnable);
                break;
        }
    }

    public void setLiveEngineCtrl(ILiveEngineCtrl liveEngineCtrl) {
        this.liveEngineCtrl = liveEngineCtrl;
    }
}
