/*
 * Base presenter for a student video tile. It owns the single inner video view, moves it between
 * containers, polls volume on the main looper and maps status codes to what the tile shows.
 * Subclasses supply getVolume, openView and isViewOpening, and call updateStatus as the stream
 * changes. updateStatus stores the status, decides whether polling runs and whether the video
 * still needs opening, then posts the visual change. The switcher from getVideoSwitcher sends
 * container moves and mask changes back into this presenter.
 */
package com.vallenix.zebra.live.module.oral.studentvideo;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.zebra.live.common.mvp.BaseP;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.helper.AVideoSwitcher;
import com.vallenix.zebra.live.helper.AutoCountHelper;
import com.vallenix.zebra.live.module.general.cornerstone.CornerStoneContract;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;
import org.webrtc.TextureViewRenderer;

public abstract class StudentVideoPresenter extends BaseP<StudentVideoContract.View>
        implements StudentVideoContract.Presenter, CornerStoneContract.IUserDataHandler {

    protected Handler volumeHandler;
    protected AutoCountHelper volumeCountHelper;
    protected ArrayList<StudentVolumeListener> volumeUpdateListeners;

    /**
     * Runs on the main-looper handler once per period while volumeCountHelper runs. Each run reads
     * one level and gives that same value to every registered listener.
     */
    protected Runnable volumeRunnable;
    private final static int VOLUME_DETECT_PERIOD_IN_MS = 200;
    /**
     * Holds the last value passed to updateStatus. It starts at 100, the code the tile shows as
     * loading.
     */
    public int status = 100;

    public abstract int getVolume(int type);

    @Nullable
    private StudentInnerVideoView studentInnerVideoView;

    protected StudentVideoPresenter() {
        volumeUpdateListeners = new ArrayList<>();
        volumeHandler = new Handler(Looper.getMainLooper());
        volumeRunnable = new Runnable() {
            @Override
            public void run() {
                int volume = getVolume(getRoomInterface().getRoomBundle().getStudent().id);
                for (StudentVolumeListener listener : volumeUpdateListeners) {
                    listener.updateVolume(volume);
                }
            }
        };
    }

    @Override
    public Class<StudentVideoContract.View> getViewClass() {
        return StudentVideoContract.View.class;
    }
    @Override
    public void attach(@NonNull StudentVideoContract.View v) {
        super.attach(v);
        // The inner view is created once per presenter and reused across attaches. Android refuses
        // to add a view that already has a parent, so it is removed from any old parent first.
        if (studentInnerVideoView == null) {
            studentInnerVideoView = new StudentInnerVideoView(v.getContext());
        }
        if (studentInnerVideoView.getParent() != null) {
            ((ViewGroup) studentInnerVideoView.getParent()).removeView(studentInnerVideoView);
        }
        getV().addStudentInnerVideoView(studentInnerVideoView);
        // The attached view itself is registered as a volume listener, and detach unregisters it
        // again.
        addVolumeUpdateListener(v);
    }

    @Override
    public void onUserData(IUserData data) {

    }

    public abstract class StudentVideoSwitcher extends AVideoSwitcher<StudentInnerVideoViewContainer> {

        public abstract void setMaskType(Object token, StudentVideoContract.StudentVideoMaskType maskType);
    }

    private StudentVideoSwitcher switcher = new StudentVideoSwitcher() {

        @Override
        @Nullable
        public StudentInnerVideoViewContainer getV() {
            return StudentVideoPresenter.this.getV().getInnerVideoViewContainer();
        }

        @Override
        public void setMaskType(Object token, StudentVideoContract.StudentVideoMaskType maskType) {
            // Mask changes are applied only when isValidToken accepts the token.
            if (isValidToken(token)) {
                updateMaskStatus(maskType);
            }
        }

        @Override
        public void realSwitchTo(@Nullable StudentInnerVideoViewContainer container) {
            StudentVideoPresenter.this.switchTo(container);
        }

        // Switching back uses the same move as switching forward: the inner view goes into the
        // given container.
        @Override
        public void realSwitchBack(@Nullable StudentInnerVideoViewContainer container) {
            StudentVideoPresenter.this.switchTo(container);
        }
    };

    public StudentVideoSwitcher getVideoSwitcher() {
        return switcher;
    }

    public void addVolumeUpdateListener(StudentVolumeListener listener) {
        if (listener == null) {
            return;
        }
        // Duplicates are skipped, so a view attached twice still receives each volume reading only
        // once.
        if (!volumeUpdateListeners.contains(listener)) {
            volumeUpdateListeners.add(listener);
        }
    }

    public void removeVolumeUpdateListener(StudentVideoContract.View view) {
        if (view == null) {
            return;
        }
        volumeUpdateListeners.remove(view);
    }

    @Override
    public void detach() {
        // Polling stops here, but the helper is kept, so a later updateStatus restarts that same
        // helper.
        removeVolumeUpdateListener(getV());
        if (volumeCountHelper != null) {
            volumeCountHelper.stop();
        }
        super.detach();
    }

    @Nullable
    public final TextureViewRenderer getVideoView() {
        if (studentInnerVideoView == null) {
            return null;
        }
        return studentInnerVideoView.getVideoView();
    }

    public void init() {

    }

    public void switchTo(StudentInnerVideoViewContainer container) {
        if (studentInnerVideoView == null) {
            return;
        }

        // Taking the inner view out of its current parent first lets the single instance move
        // between containers.
        if (studentInnerVideoView.getParent() != null) {
            ((ViewGroup)studentInnerVideoView.getParent()).removeView(studentInnerVideoView);
        }

        container.addView(studentInnerVideoView);
    }

    public void updateMaskStatus(StudentVideoContract.StudentVideoMaskType maskType) {
        getV().updateMaskStatus(maskType);
    }

    public void updateStatus(int status) {
        this.status = status;
        // The status is stored even when no inner view exists yet. Without one, polling, opening
        // and display are all skipped.
        if (studentInnerVideoView == null) {
            return;
        }

        // A stream error stops volume polling unless in replay; in replay isReplay returns true,
        // so every status takes the other branch. That branch creates the helper on first use and
        // polls every 200 ms. It calls openView with the renderer only while isViewOpening is
        // false.
        if (StudentStatusHelper.INSTANCE.isStreamErrorStatus(status) && !isReplay()) {
            if (volumeCountHelper != null) {
                volumeCountHelper.stop();
            }
        } else {
            if (volumeCountHelper == null) {
                volumeCountHelper = AutoCountHelper
                        .create(volumeHandler, volumeRunnable)
                        .setPeriod(VOLUME_DETECT_PERIOD_IN_MS);
            }
            volumeCountHelper.start();
            if (!isViewOpening()) {
                openView(studentInnerVideoView.getVideoView());
            }
        }

        final StudentVideoContract.View view = getV();
        // The display change is posted to the main looper rather than run inline, and the view is
        // captured before posting. Only 100, 101 and 109 reach the view's status and the tile's
        // loading, playing and absence states. Any other code changes nothing here.
        volumeHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (status) {
                    case 109:
                    case 101:
                    case 100:
                        view.updateStudentVideoStatus(status);
                        break;
                    default:
                        break;
                }
                switch (status) {
                    case 100:
                        studentInnerVideoView.setLoading();
                        break;
                    case 109:
                        studentInnerVideoView.setAbsence();
                        break;
                    case 101:
                        studentInnerVideoView.setPlaying();
                        break;
                }
            }
        });
    }

    public boolean isReplay() {
        return false;
    }

    public abstract void openView(View view);

    public abstract boolean isViewOpening();

}
