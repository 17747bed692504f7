/*
 * Fans conan user data out to registered handlers after applying it to the room model. Enter
 * results are unwrapped into their room info. Room info is dispatched itself and then split into
 * keynote, stage, page state, playing state, teacher and student parts. Each of these goes through
 * innerOnUserData, which first updates the OralRoom for the types it knows and then calls every
 * handler in registration order. Other types reach handlers only when sendUpdateNotification is
 * true. Message 37 replays the room's stored room info along the same path, and detach drops all
 * handlers.
 */
package com.vallenix.zebra.live.module.oral.cornerstone;

import android.os.Message;

import androidx.annotation.Nullable;

import com.vallenix.zebra.live.common.mvp.BaseP;
import com.vallenix.zebra.live.conan.oral.OralRoom;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.ActiveStage;
import com.vallenix.zebra.live.engine.conan.KeynoteInfo;
import com.vallenix.zebra.live.engine.conan.PageState;
import com.vallenix.zebra.live.engine.conan.basic.AdminEnterResult;
import com.vallenix.zebra.live.engine.conan.basic.RoomInfo;
import com.vallenix.zebra.live.engine.conan.basic.StudentEnterResult;
import com.vallenix.zebra.live.engine.conan.basic.StudentInfo;
import com.vallenix.zebra.live.engine.conan.basic.TeacherEnterResult;
import com.vallenix.zebra.live.engine.conan.basic.TeacherInfo;
import com.vallenix.zebra.live.module.general.cornerstone.CornerStoneContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理Conan系统的基础信息，包括:
 * 1. 人员信息变化
 * 2. 房间信息变化
 */

public abstract class OralCornerStonePresenter extends BaseP<CornerStoneContract.IView> implements CornerStoneContract.IPresenter {
    /**
     * Handlers in registration order; register keeps duplicates out.
     */
    private final List<CornerStoneContract.IUserDataHandler> userDataHandlerList = new ArrayList<>();

    /**
     * Null or already registered handlers are ignored; the method returns this, so register calls
     * can be chained.
     */
    public OralCornerStonePresenter register(CornerStoneContract.IUserDataHandler userDataHandler) {
        if (userDataHandler != null && !userDataHandlerList.contains(userDataHandler)) {
            userDataHandlerList.add(userDataHandler);
        }
        return this;
    }

    public void unregisterAll() {
        userDataHandlerList.clear();
    }
    /**
     * The one-argument form passes true, so types that fall to the default branch are always
     * dispatched.
     */
    public void onUserData(IUserData iUserData) {
        onUserData(iUserData, true);
    }

    public void onUserData(IUserData iUserData, boolean sendUpdateNotification) {
        if (iUserData == null) {
            return;
        }
        int type = iUserData.getType();
        switch (type) {
            // student enter result
            case 30001:
                StudentEnterResult studentEnterResult = (StudentEnterResult) iUserData;
                // Reuses the one-argument form, so the wrapped room info goes through case 30003;
                // a null room info stops at the null check.
                onUserData(studentEnterResult.getRoomInfo());
                break;
            // admin enter result
            case 30022:
                AdminEnterResult adminEnterResult = (AdminEnterResult) iUserData;
                onUserData(adminEnterResult.getRoomInfo());
                break;
            // teacher enter result
            case 30002:
                TeacherEnterResult teacherEnterResult = (TeacherEnterResult) iUserData;
                onUserData(teacherEnterResult.getRoomInfo());
                break;
            // room info
            case 30003:
                RoomInfo roomInfo = (RoomInfo) iUserData;
                // The whole room info goes first, so the room model and the handlers get it before
                // its parts; null parts are skipped by innerOnUserData, and false keeps each part
                // from looping back into onUserData.
                innerOnUserData(roomInfo, false);
                innerOnUserData(roomInfo.keynoteInfo, false);
                innerOnUserData(roomInfo.stageInfo, false);
                innerOnUserData(roomInfo.pageState, false);
                innerOnUserData(roomInfo.playingState, false);
                innerOnUserData(roomInfo.teacherInfo, false);
                innerOnUserData(roomInfo.studentInfo, false);
                break;
            // teacher info
            case 30004:
                TeacherInfo teacherInfo = (TeacherInfo) iUserData;
                // Teacher and student info reach handlers whatever sendUpdateNotification is; only
                // the default branch checks the flag.
                innerOnUserData(teacherInfo, false);
                break;
            // student info
            case 30005:
                StudentInfo studentInfo = (StudentInfo) iUserData;
                innerOnUserData(studentInfo, false);
                break;
            default:
                dispatchUserDataIfNeeded(sendUpdateNotification, iUserData);
                break;
        }
    }

    private void updateBaseRoomWithUserData(IUserData iUserData) {
        if (iUserData == null) {
            return;
        }
        // Only page state, room info, keynote info and active stage change the room model; other
        // types reach handlers without touching it.
        switch (iUserData.getType()) {
            // page state
            case 30009:
                PageState pageState = (PageState) iUserData;
                getBaseRoom().updatePageState(pageState);
                break;
            // room info
            case 30003:
                RoomInfo roomInfo = (RoomInfo) iUserData;
                getBaseRoom().updateRoomInfo(roomInfo);
                break;
            // keynote info
            case 30008:
                KeynoteInfo keynoteInfo = (KeynoteInfo) iUserData;
                getBaseRoom().updateKeynoteInfo(keynoteInfo);
                break;
            // active stage
            case 30013:
                ActiveStage activeStage = (ActiveStage) iUserData;
                getBaseRoom().activeStage(activeStage);
                break;
            default:
                break;
        }
    }

    @Override
    public void detach() {
        super.detach();
        unregisterAll();
    }

    public void dispatchUserDataIfNeeded(boolean sendUpdateNotification, IUserData iUserData) {
        if (sendUpdateNotification) {
            // Passing false here stops innerOnUserData from calling onUserData again for the same
            // data.
            innerOnUserData(iUserData, false);
        }
    }

    public OralRoom getBaseRoom() {
        // The cast throws ClassCastException if the room is not an OralRoom.
        return (OralRoom) getRoomInterface().getRoom();
    }

    @Override
    public Class<CornerStoneContract.IView> getViewClass() {
        return CornerStoneContract.IView.class;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 37:
                // Re-runs the room info stored in the room model through the full path, so
                // handlers get the current state again.
                onUserData(getBaseRoom().getRoomInfo());
                break;
        }
    }

    /**
     * When sendUpdateNotification is true, the data then goes through onUserData with false: enter
     * results and room info are unwrapped and dispatched again, and other types stop there.
     */
    public void innerOnUserData(@Nullable IUserData userData, boolean sendUpdateNotification) {
        if (userData == null) {
            return;
        }
        updateBaseRoomWithUserData(userData);
        // Handlers run after updateBaseRoomWithUserData, so they see the room model already
        // updated.
        for (CornerStoneContract.IUserDataHandler userDataHandler : userDataHandlerList) {
            userDataHandler.onUserData(userData);
        }
        if (sendUpdateNotification) {
            onUserData(userData,false);
        }
    }
}
