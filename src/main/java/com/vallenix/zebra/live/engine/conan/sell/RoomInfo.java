/*
 * Holds what a student of a sale room gets on entering: the teacher, the stage list with the
 * running stage, a start time and the room-wide widget states and configs. fromProto and toProto
 * convert to and from the sell RoomInfoProto, while each widget entry goes through the shared
 * widget classes, which use the common UserDatasProto instead of the sell one.
 */
package com.vallenix.zebra.live.engine.conan.sell;

import com.vallenix.live.proto.userdata.sell.UserDatasProto;
import com.vallenix.zebra.live.engine.conan.widget.WidgetConfig;
import com.vallenix.zebra.live.engine.conan.widget.WidgetState;

import java.util.ArrayList;
import java.util.List;

/**
 * The sale room as a student finds it on entering: the streamer, the stages and the room's widgets.
 */
public class RoomInfo {
    public TeacherInfo teacherInfo;
    public StageInfo stageInfo = new StageInfo();
    public long startTime;
    public List<WidgetState> globalWidgetState = new ArrayList<>();
    public List<WidgetConfig> globalWidgetConfig = new ArrayList<>();

    public RoomInfo fromProto(UserDatasProto.RoomInfoProto proto) {
        // teacherInfo and stageInfo are overwritten only when the proto has them; otherwise
        // earlier values stay, so reusing an instance can keep a previous teacher.
        if (proto.hasTeacherInfo()) {
            teacherInfo = new TeacherInfo();
            teacherInfo.fromProto(proto.getTeacherInfo());
        }
        if (proto.hasStageInfo()) {
            stageInfo = new StageInfo().fromProto(proto.getStageInfo());
        }
        startTime = proto.getStartTime();
        // The widget lists are replaced, not appended to, so a second fromProto does not double
        // their entries.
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

    public UserDatasProto.RoomInfoProto toProto() {
        UserDatasProto.RoomInfoProto.Builder builder = UserDatasProto.RoomInfoProto.newBuilder().setStartTime(startTime);
        if (teacherInfo != null) {
            builder.setTeacherInfo(teacherInfo.toProto());
        }
        // stageInfo starts as an empty StageInfo, so unless set to null it is written even with no
        // stages.
        if (stageInfo != null) {
            builder.setStageInfo(stageInfo.toProto());
        }
        for (WidgetState state : globalWidgetState) {
            builder.addGlobalWidgetState(state.toBuilder());
        }
        for (WidgetConfig config : globalWidgetConfig) {
            builder.addGlobalWidgetConfig(config.toBuilder());
        }
        return builder.build();
    }

    public TeacherInfo getTeacherInfo() {
        return teacherInfo;
    }

    public StageInfo getStageInfo() {
        return stageInfo;
    }

    @Override
    public String toString() {
        return "RoomInfo{teacherInfo=" + teacherInfo + ", stageInfo=" + stageInfo + '}';
    }
}
