/*
 * Rebuilds room state for a replay after a seek. The replay engine's simulated-room callback
 * stores the last RoomSnapshot in the list it receives, then folds every item into that snapshot
 * by type code. Registered seek handlers are told when the seek starts, take the items the switch
 * doesn't handle, and are told when it ends. Handlers can queue items to arrive before the rebuilt
 * snapshot (sendUserDataEarly) or after the end call (sendUserDataLater). Outside seeking, a
 * snapshot in onUserData replaces the stored one, and other data goes to the superclass.
 */
package com.vallenix.zebra.live.module.oral.cornerstone;

import com.vallenix.zebra.live.common.data.course.Episode;
import com.vallenix.zebra.live.common.util.LogUtils;
import com.vallenix.zebra.live.engine.IReplayControllerCallback;
import com.vallenix.zebra.live.engine.ReplayControlCallbackAdapter;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.ActiveStage;
import com.vallenix.zebra.live.engine.conan.PageGroupState;
import com.vallenix.zebra.live.engine.conan.PageState;
import com.vallenix.zebra.live.engine.conan.Stroke;
import com.vallenix.zebra.live.engine.conan.basic.RoomInfo;
import com.vallenix.zebra.live.engine.conan.basic.RoomSnapshot;
import com.vallenix.zebra.live.engine.conan.basic.StudentInfo;
import com.vallenix.zebra.live.engine.conan.basic.TeacherInfo;
import com.vallenix.zebra.live.engine.conan.common.PlayingState;
import com.vallenix.zebra.live.engine.conan.widget.WidgetKey;
import com.vallenix.zebra.live.engine.conan.widget.WidgetState;
import com.vallenix.zebra.live.frog.ICLogger;
import com.vallenix.zebra.live.frog.LiveClogFactory;
import com.vallenix.zebra.live.module.webapppage.WebAppPageExtensions;
import com.vallenix.zebra.live.replay.ReplayUserdataSeekingHandler;
import com.vallenix.zebra.live.replay.SendUserDataDelegate;
import com.vallenix.zebra.live.room.engine.ReplayEngineCallbackSupplier;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OralReplayCornerStonePresenter extends OralCornerStonePresenter implements SendUserDataDelegate, ReplayEngineCallbackSupplier {
    private ICLogger log = LiveClogFactory.createBaseLog("LargeReplayCornerStone");

    /**
     * The snapshot that seeks update in place; while it is null, updateRoomSnapshot does nothing.
     */
    private RoomSnapshot roomSnapshot = null;
    /**
     * Items queued through sendUserDataEarly during a seek, delivered just before the rebuilt
     * snapshot and then cleared.
     */
    private List<IUserData> preList = new ArrayList<>();
    /**
     * Items queued through sendUserDataLater during a seek, delivered after every handler's
     * onSeekingEnd and then cleared.
     */
    private List<IUserData> afterList = new ArrayList<>();
    /**
     * Handlers called in registration order; registering one twice makes it run twice per seek.
     */
    public List<ReplayUserdataSeekingHandler> replayUserdataSeekingHandlerList = new ArrayList<>();
    private IReplayControllerCallback replayControllerCallback;

    /**
     * Builds the adapter on first use and returns the same instance afterwards.
     */
    private IReplayControllerCallback getReplayControllerCallback() {
        if (replayControllerCallback == null) {
            replayControllerCallback = new ReplayControlCallbackAdapter() {

                @Override
                public void onSimulatedRoom(List<IUserData> list) {
                    // This local shadows the field, and the loop keeps the last RoomSnapshot in
                    // the list, so if there are two, the later one wins.
                    RoomSnapshot roomSnapshot = null;
                    for (IUserData data : list) {
                        if (data instanceof  RoomSnapshot) {
                            roomSnapshot = (RoomSnapshot) data;
                        }
                    }
                    // A list with no snapshot keeps the stored one and folds the items into it; if
                    // none was ever stored, the update does nothing.
                    if (roomSnapshot != null) {
                        resetRoom(roomSnapshot);
                    }
                    updateRoomSnapshot(list);
                }

                @Override
                public void onUserData(IUserData userData) {
                    OralReplayCornerStonePresenter.this.onUserData(userData);
                }
            };
        }
        return replayControllerCallback;
    }
    /**
     * Returns false when the snapshot has no room info or page state, the base room has no page
     * with that id, or the key is null. Otherwise the answer depends only on whether the key is a
     * web widget for the current episode.
     */
    private boolean isCurrentWebAppPage(final RoomSnapshot roomSnapshot, WidgetKey widgetKey) {
        RoomInfo roomInfo = roomSnapshot.roomInfo;
        if (roomInfo == null
                || roomInfo.pageState == null
                || getBaseRoom().getPage(roomSnapshot.roomInfo.pageState.pageId) == null  // 页面不存在时 视为未在展示webAppPage
                || widgetKey == null) {
            return false;
        }

        Episode episodeInfo = getRoomInterface().getRoomBundle().getEpisode();
        return WebAppPageExtensions.INSTANCE.isWebWidget(widgetKey, episodeInfo);
    }

    /**
     * Stores the reference without copying, so later in-place updates change the caller's object.
     */
    private void resetRoom(RoomSnapshot roomSnapshot) {
        this.roomSnapshot = roomSnapshot;
    }


    private void updateRoomSnapshot(List<IUserData> dataList) {
        if (roomSnapshot == null) {
            return;
        }
        // Drops anything queued by an earlier seek, so only this seek's items are delivered.
        preList.clear();
        afterList.clear();
        // Handlers hear about the start before any item, so they can reset before onSeekingProcess
        // arrives.
        for(ReplayUserdataSeekingHandler handler : replayUserdataSeekingHandlerList) {
            handler.onSeekingStart();
        }
        // Apply the seeked user data onto the snapshot by user data type
        for (IUserData data: dataList) {
            // Each code casts the item to one class and relies on it arriving as that class. For
            // example, a 30009 item replaces pageState, so a 30016 stroke after it goes into the
            // new page's stroke list.
            switch (data.getType()) {

            case 10002:
                roomSnapshot.roomInfo.playingState = (PlayingState) data;
                break;
            case 30013:
                // Activates the stage on the existing stageInfo instead of replacing it.
                roomSnapshot.roomInfo.stageInfo.activeStage((ActiveStage) data);
                break;
            case 30009:
                roomSnapshot.roomInfo.pageState = (PageState) data;
                break;
            case 11001:
                WidgetState widgetState = (WidgetState) data;
                // Web-widget states go to the seek handlers; all other widget states update the
                // snapshot's stored states.
                if (isCurrentWebAppPage(roomSnapshot, widgetState.getWidgetKey())) {
                    for (ReplayUserdataSeekingHandler handler : replayUserdataSeekingHandlerList) {
                        handler.onSeekingProcess(data, this);
                    }
                } else {
                    // 当前不在webAppPage, 屏蔽webAppPageInfo透出
                    if (roomSnapshot.roomInfo.pageState != null) {
                        // Only the first state with the same key is updated, and a state with no
                        // matching key is not added.
                        for (WidgetState existWidgetState : roomSnapshot.roomInfo.pageState.widgetState) {
                            if (existWidgetState.getWidgetKey().equals(widgetState.getWidgetKey())) {
                                existWidgetState.updateWidgetState(widgetState);
                                break;
                            }
                        }
                    }
                    // The global list is also searched, even when the page already had a match.
                    for (WidgetState existWidgetState : roomSnapshot.roomInfo.globalWidgetState) {
                        if (existWidgetState.getWidgetKey().equals(widgetState.getWidgetKey())) {
                            existWidgetState.updateWidgetState(widgetState);
                            break;
                        }
                    }
                }
                break;
            case 30016:
                // A stroke is dropped if the page or its stroke list is missing.
                if (roomSnapshot.roomInfo.pageState != null
                        && roomSnapshot.roomInfo.pageState.getStrokeInfo() != null
                        && roomSnapshot.roomInfo.pageState.getStrokeInfo().strokes != null) {
                    roomSnapshot.roomInfo.pageState.getStrokeInfo().strokes.add((Stroke) data);
                }
                break;
            case 30010:
                roomSnapshot.roomInfo.pageGroupState = (PageGroupState) data;
                break;
            case 30004:
                roomSnapshot.roomInfo.teacherInfo = (TeacherInfo) data;
                break;
            case 30005:
                roomSnapshot.roomInfo.studentInfo = (StudentInfo) data;
                break;
            case 30015:
                // Delivered at once, in list order, before any early items and before the
                // snapshot.
                this.innerOnUserData(data, false);
                break;
            default:
                // Handlers may send the item on through sendUserData, sendUserDataEarly or
                // sendUserDataLater.
                for (ReplayUserdataSeekingHandler handler : replayUserdataSeekingHandlerList) {
                    handler.onSeekingProcess(data, this);
                }
                break;
            }
        }

        for (IUserData userData: preList) {
            this.innerOnUserData(userData, false);
        }

        preList.clear();
        // Order: early items, then the snapshot, then roomInfo, then the end call, then later
        // items. roomInfo goes through this class's onUserData, so it reaches the superclass
        // unless its type code is 30021.
        this.innerOnUserData(roomSnapshot, false);

        this.onUserData(roomSnapshot.roomInfo, false);
        for(ReplayUserdataSeekingHandler handler : replayUserdataSeekingHandlerList) {
            handler.onSeekingEnd(this);
        }

        for (IUserData userData: afterList) {
            this.innerOnUserData(userData, false);
        }
        afterList.clear();
    }

    @Nullable
    @Override
    public IReplayControllerCallback getReplayEngineCallback() {
        return this.getReplayControllerCallback();
    }

    @Override
    public void onUserData(IUserData e, boolean finished) {
        // Null data is ignored.
        if (e == null) {
            return;
        }

        switch (e.getType()) {
            case 30021:
                // The snapshot is dispatched first, then stored, so the next seek builds on it.
                RoomSnapshot roomSnapshot = (RoomSnapshot) e;
                log.i("onUserData", "receive RoomSnapshot, reset=" + roomSnapshot.isReset());
                LogUtils.e("RoomSnapshotProtoLarge");
                dispatchUserDataIfNeeded(true, roomSnapshot);
                resetRoom(roomSnapshot);
                break;
            default:
                super.onUserData(e, finished);
        }
    }

    /**
     * Appends without checking for duplicates.
     */
    public void registerSeekHandler(ReplayUserdataSeekingHandler handler) {
        this.replayUserdataSeekingHandlerList.add(handler);
    }

    @Override
    public void sendUserData(@NotNull IUserData e) {
        // Delivers at once, unlike the early and later variants, which wait in a queue until the
        // seek reaches them.
        innerOnUserData(e, false);
    }

    @Override
    public void sendUserDataEarly(@NotNull IUserData e) {
        preList.add(e);
    }

    @Override
    public void sendUserDataLater(@NotNull IUserData e) {
        afterList.add(e);
    }


    @Override
    public void unregisterAll() {
        replayUserdataSeekingHandlerList.clear();
    }
}
