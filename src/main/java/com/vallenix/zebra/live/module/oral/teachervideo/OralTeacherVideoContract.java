package com.vallenix.zebra.live.module.oral.teachervideo;

import android.content.Context;

import com.vallenix.zebra.live.common.mvp.IBaseV;
import com.vallenix.zebra.live.engine.conan.basic.TeacherInfo;

/**
 * The teacher's video tile of the oral room.
 */
public interface OralTeacherVideoContract {

    interface IView extends IBaseV, OralTeacherVolumeListener {
        Context getContext();

        TeacherInnerVideoViewContainer getTeacherInnerVideoViewContainer();

        void setTeacherInnerVideoView(TeacherInnerVideoView teacherInnerVideoView);

        void setTeacherInfo(TeacherInfo teacherInfo);

        /**
         * @param status 100 opening, 101 playing, 102/103 teacher absent, 104/106 no camera image,
         *               105 engine error
         */
        void updateTeacherZoneVideoStatus(int status, int mod);

        void updateTeacherMaskType(TeacherVideoMaskType type);

        void logRestoreVideoEvent();

        void logCloseVideoEvent();
    }

    /**
     * What covers the teacher's video while another module has it.
     */
    enum TeacherVideoMaskType {
        NULL,
        INTERACTION,
        IN_PRESENTATION,
        PHOTOGRAPH,
        REWARDING,
    }
}
