/*
 * A class's stage list and running stage as user data 30012, converted to and from StageInfoProto
 * and exposed through IStageInfo. fromProto replaces the whole list with new Stage objects, and
 * toProto adds them back in the same order, so activeStageIndex keeps pointing at the same stage
 * across a round trip. activeStage applies an ActiveStage message in place: it changes the index
 * and time and leaves the list untouched.
 */
package com.vallenix.zebra.live.engine.conan;

import com.google.protobuf.InvalidProtocolBufferException;
import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.interfaces.IStage;
import com.vallenix.zebra.live.engine.interfaces.IStageInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * User data 30012: the stages of a class and which one is running.
 */
public class StageInfo implements IStageInfo, IUserData {
    /**
     * Starts empty, so a new instance returns an empty list rather than null.
     */
    public List<Stage> stages = new ArrayList<>();
    /**
     * The position of the running stage in stages, kept as sent. Neither fromProto nor activeStage
     * compares it with the list's size.
     */
    public int activeStageIndex;
    public long currentStageTime;

    public StageInfo fromProto(UserDatasProto.StageInfoProto proto) {
        // A new list, so refilling an instance does not append. Without it, a second fromProto
        // would double the stages.
        stages = new ArrayList<>();
        for (UserDatasProto.StageProto stageProto : proto.getStageList()) {
            stages.add(new Stage().fromProto(stageProto));
        }
        activeStageIndex = proto.getActiveStageIndex();
        currentStageTime = proto.getCurrentStageTime();
        return this;
    }

    public UserDatasProto.StageInfoProto toProto() {
        UserDatasProto.StageInfoProto.Builder builder = UserDatasProto.StageInfoProto.newBuilder()
                .setActiveStageIndex(activeStageIndex).setCurrentStageTime(currentStageTime);
        for (Stage stage : stages) {
            builder.addStage(stage.toProto());
        }
        return builder.build();
    }

    @Override
    public int getType() {
        return 30012;
    }

    @Override
    public IUserData parse(InputStream stream) throws IOException {
        try {
            return fromProto(UserDatasProto.StageInfoProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream stream) throws IOException {
        UserDatasProto.StageInfoProto proto = toProto();
        proto.writeTo(stream);
        return proto.getSerializedSize();
    }

    /**
     * For example, an ActiveStage with stageIndex 2 and activeTime t sets activeStageIndex to 2
     * and currentStageTime to t.
     */
    public void activeStage(ActiveStage activeStage) {
        activeStageIndex = activeStage.stageIndex;
        currentStageTime = activeStage.activeTime;
    }

    @Override
    public List<Stage> getStageList() {
        // Returns the stored list, not a copy, so changes made through it also change what toProto
        // sends.
        return stages;
    }

    @Override
    public int getActiveStageIndex() {
        return activeStageIndex;
    }

    public long getCurrentStageTime() {
        return currentStageTime;
    }

    @Override
    public String toString() {
        return "StageInfo{stages=" + stages + ", activeStageIndex=" + activeStageIndex + '}';
    }

    /**
     * One stage of the class. fromProto fills all four fields from a StageProto and returns this.
     */
    public static class Stage implements IStage {
        public int stageType;
        public String name;
        public long startTime;
        public long duration;

        public Stage fromProto(UserDatasProto.StageProto proto) {
            stageType = proto.getStageType();
            name = proto.getName();
            startTime = proto.getStartTime();
            duration = proto.getDuration();
            return this;
        }

        public UserDatasProto.StageProto toProto() {
            UserDatasProto.StageProto.Builder builder = UserDatasProto.StageProto.newBuilder()
                    .setStageType(stageType).setStartTime(startTime).setDuration(duration);
            // Skipped when null because protobuf builder setters reject null.
            if (name != null) {
                builder.setName(name);
            }
            return builder.build();
        }

        @Override
        public int getStageType() {
            return stageType;
        }

        @Override
        public String toString() {
            return "Stage{stageType=" + stageType + ", name='" + name + "'}";
        }
    }
}
