package com.vallenix.zebra.live.engine.interfaces;

/**
 * One stage of a class (before class, lesson, recess, questions, after class).
 */
public interface IStage {

    int getStageType();

    /**
     * Stage types in class order; later stages compare greater.
     */
    interface StageType {
        int PRE_CLASS = 0;
        int LESSON = 1;
        int RECESS = 2;
        int QA = 3;
        int POST_CLASS = 4;
    }
}
