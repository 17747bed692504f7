/*
 * Binds the teacher's video tile to the contract's view calls. It finds the video container, name
 * label and voice meter inside the given RoundCornerLayout, fills them from teacher info and
 * volume, and places the teacher's inner video view into the container. Status and mask type are
 * only stored here and read back through getters, and a mask-type change is posted to the tile's
 * UI queue before it is stored. Restore and close events are logged as clicks carrying the
 * actionType given at construction, and are skipped when no logger was given.
 */
package com.vallenix.zebra.live.module.oral.teachervideo;

import android.content.Context;
import android.widget.TextView;

import com.vallenix.zebra.live.R;
import com.vallenix.zebra.live.engine.conan.basic.TeacherInfo;
import com.vallenix.zebra.live.frog.IFrogLogger;
import com.vallenix.zebra.live.ui.OralVoiceView;
import com.vallenix.zebra.live.ui.RoundCornerLayout;

/**
 * The teacher's tile in the oral room: the teacher's video container, name and voice level. A tap
 * on the tile shows the video full screen.
 */
public class OralLiveTeacherVideoModuleView implements OralTeacherVideoContract.IView {

    private final RoundCornerLayout teacherZone;
    private final IFrogLogger logger;
    private final int actionType;
    private final TeacherInnerVideoViewContainer innerVideoViewContainer;
    private final TextView teacherName;
    private final OralVoiceView voiceView;
    /**
     * Written by updateTeacherZoneVideoStatus and read only through getStatus.
     */
    private int status;
    /**
     * Starts as NULL, meaning nothing covers the video until a mask type is posted.
     */
    private OralTeacherVideoContract.TeacherVideoMaskType maskType = OralTeacherVideoContract.TeacherVideoMaskType.NULL;

    public OralLiveTeacherVideoModuleView(RoundCornerLayout teacherZone, IFrogLogger logger, int actionType) {
        this.teacherZone = teacherZone;
        this.logger = logger;
        this.actionType = actionType;
        // All three lookups search inside teacherZone, so its layout has to contain these IDs; a
        // missing ID leaves the field null.
        this.innerVideoViewContainer = teacherZone.findViewById(R.id.live_teacher_video_view_inner_video_view_container);
        this.teacherName = teacherZone.findViewById(R.id.live_video_teacher_name);
        this.voiceView = teacherZone.findViewById(R.id.live_oral_voice_view_teacher);
        teacherZone.setOnClickListener(v -> onVideoFullScreen());
    }

    /**
     * The tile was tapped to show the video full screen.
     */
    public void onVideoFullScreen() {
    }

    /**
     * Writes only the stored mask type. updateTeacherMaskType calls it through teacherZone.post,
     * so the value changes on the UI thread after any work already queued there.
     */
    public static void applyMaskType(OralLiveTeacherVideoModuleView view, OralTeacherVideoContract.TeacherVideoMaskType type) {
        view.maskType = type;
    }

    @Override
    public Context getContext() {
        return teacherZone.getContext();
    }

    @Override
    public TeacherInnerVideoViewContainer getTeacherInnerVideoViewContainer() {
        return innerVideoViewContainer;
    }

    @Override
    public void setTeacherInnerVideoView(TeacherInnerVideoView teacherInnerVideoView) {
        // A video view that already has a parent, whether in this container or another one, is
        // left where it is and not moved.
        if (teacherInnerVideoView.getParent() == null) {
            innerVideoViewContainer.addView(teacherInnerVideoView);
        }
    }

    @Override
    public void setTeacherInfo(TeacherInfo teacherInfo) {
        teacherName.setText(teacherInfo.nickname);
    }

    @Override
    public void updateTeacherZoneVideoStatus(int status, int mod) {
        // Nothing on screen changes here; the value is only read back by getStatus.
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public OralTeacherVideoContract.TeacherVideoMaskType getMaskType() {
        return maskType;
    }

    @Override
    public void updateTeacherMaskType(OralTeacherVideoContract.TeacherVideoMaskType type) {
        // getMaskType keeps returning the old type until the posted runnable has run.
        teacherZone.post(() -> applyMaskType(this, type));
    }

    @Override
    public void logRestoreVideoEvent() {
        if (logger != null) {
            // Each logged click carries the actionType passed to the constructor.
            logger.extra("actionType", actionType).logClick("restoreVideo");
        }
    }

    @Override
    public void logCloseVideoEvent() {
        if (logger != null) {
            logger.extra("actionType", actionType).logClick("closeVideo");
        }
    }

    @Override
    public void updateVolume(int volume) {
        voiceView.setVolume(volume);
    }
}
