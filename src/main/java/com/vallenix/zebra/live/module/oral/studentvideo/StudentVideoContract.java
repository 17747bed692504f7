package com.vallenix.zebra.live.module.oral.studentvideo;

import android.app.Activity;

import com.vallenix.zebra.live.common.mvp.IBaseP;
import com.vallenix.zebra.live.common.mvp.IBaseV;
import com.vallenix.zebra.live.engine.conan.basic.StudentInfo;

/**
 * The student's video tile of the oral room.
 */
public interface StudentVideoContract {

    interface View extends IBaseV, StudentVolumeListener {
        Activity getContext();

        StudentInnerVideoViewContainer getInnerVideoViewContainer();

        void addStudentInnerVideoView(StudentInnerVideoView studentInnerVideoView);

        void setStudentInfo(StudentInfo studentInfo);

        /**
         * @param streamStatus 100 loading, 101 playing, 109 the student's stream is away
         */
        void updateStudentVideoStatus(int streamStatus);

        void updateMaskStatus(StudentVideoMaskType maskType);
    }

    interface Presenter extends IBaseP<View> {
    }

    /**
     * What covers the student's video while another module has it.
     */
    enum StudentVideoMaskType {
        NULL,
        INTERACTION,
        IN_PRESENTATION,
        PHOTOGRAPH,
        REWARDING,
    }
}
