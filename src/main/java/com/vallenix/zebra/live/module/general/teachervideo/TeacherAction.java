package com.vallenix.zebra.live.module.general.teachervideo;

/**
 * The last thing done to the teacher's video: 0 none, 1 opened, 2 closed, 3 engine error.
 */
public class TeacherAction {
    private final int actionType;

    public TeacherAction(int actionType) {
        this.actionType = actionType;
    }

    public int getActionType() {
        return actionType;
    }
}
