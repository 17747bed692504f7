/*
 * Keeps the ordered stages of a sale broadcast, the index of the running one and the time that
 * stage began. fromProto replaces the stage list from a StageInfoProto and toProto writes it back,
 * while activeStage moves the running index and stamps the current time; the IStageInfo getters
 * expose the list and index.
 */
package com.vallenix.zebra.live.engine.conan.sell;

import com.vallenix.live.proto.userdata.sell.UserDatasProto;
import com.vallenix.zebra.live.engine.interfaces.IStage;
import com.vallenix.zebra.live.engine.interfaces.IStageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The stages of a sale broadcast and which one is running since when.
 */
public class StageInfo implements IStageInfo {
    public List<Stage> stages = new ArrayList<>();
    public int activeStageIndex;
    public long currentStageTime;

    public StageInfo fromProto(UserDatasProto.StageInfoProto proto) {
        // A fresh list replaces the old one, so callers still holding the list from getStageList
        // keep the old stages.
        stages = new ArrayList<>();
        for (UserDatasProto.StageProto stageProto : proto.getStageList()) {
            Stage stage = new Stage();
            stage.stageType = stageProto.getStageType();
            stage.name = stageProto.getName();
            stages.add(stage);
        }
        activeStageIndex = proto.getActiveStageIndex();
        currentStageTime = proto.getCurrentStageTime();
        return this;
    }

    public UserDatasProto.StageInfoProto toProto() {
        UserDatasProto.StageInfoProto.Builder builder = UserDatasProto.StageInfoProto.newBuilder()
                .setActiveStageIndex(activeStageIndex).setCurrentStageTime(currentStageTime);
        for (Stage stage : stages) {
            UserDatasProto.StageProto.Builder stageBuilder = UserDatasProto.StageProto.newBuilder().setStageType(stage.stageType);
            if (stage.name != null) {
                stageBuilder.setName(stage.name);
            }
            builder.addStage(stageBuilder);
        }
        return builder.build();
    }

    /**
     * The stage at index becomes the running one, from now on.
     */
    public void activeStage(int index) {
        activeStageIndex = index;
        // The time comes from this device's clock, in milliseconds since the epoch, so it marks
        // when activeStage ran here.
        currentStageTime = System.currentTimeMillis();
    }

    @Override
    public List<Stage> getStageList() {
        // Returns the live list, not a copy, so changes made by the caller reach toProto.
        return stages;
    }

    @Override
    public int getActiveStageIndex() {
        return activeStageIndex;
    }

    public long getCurrentStageTime() {
        return currentStageTime;
    }

    public static class Stage implements IStage {
        public int stageType;
        public String name;

        @Override
        public int getStageType() {
            return stageType;
        }
    }
}
