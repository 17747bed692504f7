/*
 * Models the room state of the tv variant: start and end times, membership, stage info, and the
 * global widget states and configs. parse reads a RoomInfoProto, and fromProto copies it into
 * these fields, building Membership, StageInfo, WidgetState and WidgetConfig objects from their
 * nested messages. The IRoomInfo accessors expose the same fields to callers. Page state, playing
 * state and keynote info are not held here, so their getters return null.
 */
package com.vallenix.zebra.live.engine.conan.tv;

import com.vallenix.live.proto.userdata.conan.tv.UserDatasProto;
import com.vallenix.zebra.live.data.IPlayingState;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.KeynoteInfo;
import com.vallenix.zebra.live.engine.conan.PageState;
import com.vallenix.zebra.live.engine.conan.StageInfo;
import com.vallenix.zebra.live.engine.conan.widget.WidgetConfig;
import com.vallenix.zebra.live.engine.conan.widget.WidgetState;
import com.vallenix.zebra.live.engine.interfaces.IMemberShip;
import com.vallenix.zebra.live.engine.interfaces.IRoomInfo;
import com.vallenix.zebra.live.engine.interfaces.IStageInfo;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class RoomInfo implements IUserData, IRoomInfo {
    public long startTime;
    public long endTime;
    public Membership membership;
    public StageInfo stageInfo;
    /**
     * Both lists start empty rather than null, so fromProto and callers can append or iterate
     * without a null check; the setters replace them with whatever list is given.
     */
    public List<WidgetState> globalWidgetState = new ArrayList<>();
    public List<WidgetConfig> globalWidgetConfig = new ArrayList<>();

    @Override
    public int getType() {
        return 60002;
    }

    /**
     * Submessages replace membership and stageInfo only when present; otherwise the earlier values
     * stay. Widget entries are appended to the existing lists without clearing them. For example,
     * a message with two widget states parsed twice into one instance leaves four entries.
     */
    public IUserData fromProto(final UserDatasProto.RoomInfoProto proto) {
        if (proto.hasMembership()) {
            membership = new Membership();
            membership.fromProto(proto.getMembership());
        }
        if (proto.hasStageInfo()) {
            stageInfo = new StageInfo();
            stageInfo.fromProto(proto.getStageInfo());
        }
        // Widget messages come from the shared userdata proto, whose outer class has the same
        // simple name as the imported tv one, so the type is written fully qualified.
        for (com.vallenix.live.proto.userdata.UserDatasProto.WidgetStateProto widgetStateProto : proto.getGlobalWidgetStateList()) {
            WidgetState widgetState = new WidgetState();
            widgetState.fromProto(widgetStateProto);
            globalWidgetState.add(widgetState);
        }
        for (com.vallenix.live.proto.userdata.UserDatasProto.WidgetConfigProto widgetConfigProto : proto.getGlobalWidgetConfigList()) {
            WidgetConfig widgetConfig = new WidgetConfig();
            widgetConfig.fromProto(widgetConfigProto);
            globalWidgetConfig.add(widgetConfig);
        }
        // Times are copied unconditionally; absent values read as 0.
        startTime = proto.getStartTime();
        endTime = proto.getEndTime();
        return this;
    }

    @Override
    public IUserData parse(final InputStream inputStream) throws IOException {
        try {
            final UserDatasProto.RoomInfoProto proto = UserDatasProto.RoomInfoProto.parseFrom(inputStream);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            // Only malformed protobuf data becomes null; other IOExceptions propagate.
            return null;
        }
    }

    @Override
    public String toString() {
        return "RoomInfo{" +
                ", membership=" + membership +
                ", stageInfo=" + stageInfo +
                ", globalWidgetState=" + globalWidgetState +
                ", globalWidgetConfig=" + globalWidgetConfig +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }

    @Override
    public int serialize(final OutputStream out) throws IOException {
        return 0;
    }

    @Override
    public void setMembership(IMemberShip membership) {
        if (membership instanceof Membership) {
            this.membership = (Membership) membership;
        }
    }

    public void setMembership(Membership membership) {
        this.membership = membership;
    }

    @Override
    public IMemberShip getMembership() {
        // Null until a membership is set or parsed from a proto that has one.
        return membership;
    }

    @Override
    public IStageInfo getStageInfo() {
        return stageInfo;
    }

    @Override
    public PageState getPageState() {
        return null;
    }

    @Override
    public IPlayingState getPlayingState() {
        return null;
    }

    public void setStageInfo(StageInfo stageInfo) {
        this.stageInfo = stageInfo;
    }

    @Override
    public void setPlayingState(IPlayingState playingState) {

    }

    @Override
    public void setPageState(PageState pageState) {

    }

    public List<WidgetState> getGlobalWidgetState() {
        // Returns the held list itself, so changes the caller makes show up in this object.
        return globalWidgetState;
    }

    @Override
    public List<WidgetConfig> getGlobalWidgetConfig() {
        return globalWidgetConfig;
    }

    @Override
    public KeynoteInfo getKeynoteInfo() {
        return null;
    }

    public void setGlobalWidgetState(List<WidgetState> globalWidgetState) {
        this.globalWidgetState = globalWidgetState;
    }

    public void setGlobalWidgetConfig(List<WidgetConfig> globalWidgetConfig) {
        this.globalWidgetConfig = globalWidgetConfig;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
