/*
 * Holds the oral room as user data and as an IRoomInfo. fromProto fills the fields from a
 * RoomInfoProto, and toBuilder turns them back into a builder that serialize and the enter-result
 * and snapshot classes nest; the interface methods expose the parts. getWidgetState searches the
 * widget-state list and updateGlobalWidgetState changes it in place. The membership is set only
 * through setMembership and never travels in the message.
 */
package com.vallenix.zebra.live.engine.conan.basic;

import com.google.protobuf.InvalidProtocolBufferException;
import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.data.IPlayingState;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.KeynoteInfo;
import com.vallenix.zebra.live.engine.conan.PageGroupState;
import com.vallenix.zebra.live.engine.conan.PageState;
import com.vallenix.zebra.live.engine.conan.StageInfo;
import com.vallenix.zebra.live.engine.conan.common.PlayingState;
import com.vallenix.zebra.live.engine.conan.widget.WidgetConfig;
import com.vallenix.zebra.live.engine.conan.widget.WidgetKey;
import com.vallenix.zebra.live.engine.conan.widget.WidgetState;
import com.vallenix.zebra.live.engine.interfaces.IMemberShip;
import com.vallenix.zebra.live.engine.interfaces.IRoomInfo;
import com.vallenix.zebra.live.engine.interfaces.IStageInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * User data 30003: the whole state of an oral (one teacher, one student) room: its members, stages,
 * courseware and shown page, the playing video and the room's widgets.
 */
public class RoomInfo implements IUserData, IRoomInfo {
    public long startTime;
    public long endTime;
    public TeacherInfo teacherInfo;
    public StudentInfo studentInfo;
    public StageInfo stageInfo;
    public KeynoteInfo keynoteInfo;
    public PageState pageState;
    public PageGroupState pageGroupState;
    public PlayingState playingState;
    /**
     * Public and mutable; getGlobalWidgetConfig returns the list itself, not a copy.
     */
    public List<WidgetState> globalWidgetState = new ArrayList<>();
    public List<WidgetConfig> globalWidgetConfig = new ArrayList<>();
    /**
     * Neither fromProto nor toBuilder touches it, so it survives parsing into this instance.
     */
    private IMemberShip membership;

    @Override
    public int getType() {
        return 30003;
    }

    /**
     * Both teacher flags read false while teacherInfo is null.
     */
    public boolean getTeacherCameraAvailable() {
        return teacherInfo != null && teacherInfo.cameraAvailable;
    }

    public boolean getTeacherVideoSending() {
        return teacherInfo != null && teacherInfo.videoSending;
    }

    public WidgetState getWidgetState(WidgetKey widgetKey) {
        // Linear scan: the first state with an equal key wins, and null means the room has no
        // state for that key.
        for (WidgetState state : globalWidgetState) {
            if (state.getWidgetKey().equals(widgetKey)) {
                return state;
            }
        }
        return null;
    }

    /**
     * Replaces the room's state of that widget, or adds it.
     */
    public void updateGlobalWidgetState(WidgetState widgetState) {
        WidgetState existing = getWidgetState(widgetState.getWidgetKey());
        // An existing state is changed in place through updateWidgetState; otherwise the passed
        // object itself joins the list, so later changes to it show in the room.
        if (existing != null) {
            existing.updateWidgetState(widgetState);
        } else {
            globalWidgetState.add(widgetState);
        }
    }

    public RoomInfo fromProto(UserDatasProto.RoomInfoProto proto) {
        startTime = proto.getStartTime();
        endTime = proto.getEndTime();
        teacherInfo = proto.hasTeacherInfo() ? new TeacherInfo().fromProto(proto.getTeacherInfo()) : null;
        // The message holds a list of students, but only the first is kept and toBuilder writes
        // back just that one, so any extra entries are lost in a round trip; an empty list gives
        // null.
        studentInfo = proto.getStudentInfoCount() > 0 ? new StudentInfo().fromProto(proto.getStudentInfo(0)) : null;
        stageInfo = proto.hasStageInfo() ? new StageInfo().fromProto(proto.getStageInfo()) : null;
        // Unlike teacher, student, stage and playing state, the keynote, page state and page group
        // are assigned only when present, so a reused instance keeps its earlier values when the
        // message lacks them.
        if (proto.hasKeynoteInfo()) {
            keynoteInfo = new KeynoteInfo();
            keynoteInfo.fromProto(proto.getKeynoteInfo());
        }
        if (proto.hasPageState()) {
            pageState = new PageState();
            pageState.fromProto(proto.getPageState());
        }
        // As with students, only the first page group state is read.
        if (proto.getPageGroupStateCount() > 0) {
            pageGroupState = new PageGroupState();
            pageGroupState.fromProto(proto.getPageGroupState(0));
        }
        playingState = proto.hasPlayingState() ? new PlayingState().fromProto(proto.getPlayingState()) : null;
        // Both widget lists are replaced, not merged, on every parse.
        globalWidgetState = new ArrayList<>();
        for (com.vallenix.live.proto.userdata.UserDatasProto.WidgetStateProto state : proto.getGlobalWidgetStateList()) {
            globalWidgetState.add(new WidgetState().fromProto(state));
        }
        globalWidgetConfig = new ArrayList<>();
        for (com.vallenix.live.proto.userdata.UserDatasProto.WidgetConfigProto config : proto.getGlobalWidgetConfigList()) {
            globalWidgetConfig.add(new WidgetConfig().fromProto(config));
        }
        return this;
    }

    /**
     * Returns a builder rather than a message so callers can pass it straight to a parent builder;
     * each null part is left out.
     */
    public UserDatasProto.RoomInfoProto.Builder toBuilder() {
        UserDatasProto.RoomInfoProto.Builder builder = UserDatasProto.RoomInfoProto.newBuilder()
                .setStartTime(startTime).setEndTime(endTime);
        if (teacherInfo != null) {
            builder.setTeacherInfo(teacherInfo.toProto());
        }
        if (studentInfo != null) {
            builder.addStudentInfo(studentInfo.toProto());
        }
        if (stageInfo != null) {
            builder.setStageInfo(stageInfo.toProto());
        }
        if (keynoteInfo != null) {
            builder.setKeynoteInfo(keynoteInfo.toProto());
        }
        if (pageState != null) {
            builder.setPageState(pageState.toProto());
        }
        if (pageGroupState != null) {
            builder.addPageGroupState(pageGroupState.toProto());
        }
        if (playingState != null) {
            builder.setPlayingState(playingState.toProto());
        }
        for (WidgetState state : globalWidgetState) {
            builder.addGlobalWidgetState(state.toBuilder());
        }
        for (WidgetConfig config : globalWidgetConfig) {
            builder.addGlobalWidgetConfig(config.toBuilder());
        }
        return builder;
    }

    @Override
    public IUserData parse(InputStream stream) throws IOException {
        try {
            // Fills this instance; only a malformed message gives null, and other stream errors
            // propagate.
            return fromProto(UserDatasProto.RoomInfoProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream stream) throws IOException {
        UserDatasProto.RoomInfoProto proto = toBuilder().build();
        proto.writeTo(stream);
        return proto.getSerializedSize();
    }

    @Override
    public IMemberShip getMembership() {
        return membership;
    }

    @Override
    public void setMembership(IMemberShip membership) {
        this.membership = membership;
    }

    /**
     * Null when the message had no stage info.
     */
    @Override
    public IStageInfo getStageInfo() {
        return stageInfo;
    }

    @Override
    public PageState getPageState() {
        return pageState;
    }

    @Override
    public void setPageState(PageState pageState) {
        this.pageState = pageState;
    }

    @Override
    public IPlayingState getPlayingState() {
        return playingState;
    }

    @Override
    public void setPlayingState(IPlayingState playingState) {
        // Only a PlayingState or null may be passed; any other IPlayingState fails the cast with a
        // ClassCastException.
        this.playingState = (PlayingState) playingState;
    }

    @Override
    public List<WidgetConfig> getGlobalWidgetConfig() {
        return globalWidgetConfig;
    }

    @Override
    public KeynoteInfo getKeynoteInfo() {
        return keynoteInfo;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        // Only the type, start time, teacher, student and stage info appear in this text.
        return "RoomInfo{type=" + getType() + ", startTime=" + startTime + ", teacherInfo=" + teacherInfo
                + ", studentInfo=" + studentInfo + ", stageInfo=" + stageInfo + '}';
    }
}
