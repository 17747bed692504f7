/*
 * Declares the contract between the warmup view and its presenter. The view is driven through
 * per-round states, and each call carries the round index and a WarmupState: start-up, new round,
 * photo taking with its end and error variants, and photo viewing. The view also exposes captured
 * bitmaps and video containers, any of which may be null. The presenter, bound to IView through
 * BaseP, supplies the replay status, a Handler, audio and video start, and locally held bitmaps by
 * index.
 */
package com.vallenix.zebra.live.module.oral.warmup;

import android.graphics.Bitmap;
import android.os.Handler;

import com.vallenix.zebra.live.common.mvp.BaseP;
import com.vallenix.zebra.live.common.mvp.IBaseV;
import com.vallenix.zebra.live.data.warmup.WarmupState;
import com.vallenix.zebra.live.module.oral.studentvideo.StudentInnerVideoViewContainer;
import com.vallenix.zebra.live.module.oral.teachervideo.TeacherInnerVideoViewContainer;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WarmupContract {

    interface IView extends IBaseV {

        void turnToWarmup();

        void turnFromWarmup();

        void clearViewStatus();

        void initImage(@NotNull List<String> url);

        void changeToStartUp(int roundIndex, @NotNull WarmupState state);

        void changeToNewRound(int roundIndex, @NotNull WarmupState state);

        void changeToTakePhoto(int roundIndex, @NotNull WarmupState state, int photoIndex);

        void changeToTakePhotoEnd(int roundIndex, @NotNull WarmupState state, int photoIndex);

        void changeToTakePhotoError(int roundIndex, @NotNull WarmupState state, int photoIndex);

        void changeToViewPhoto(int roundIndex, @NotNull WarmupState state, int photoIndex, int photoCount);

        void changeToViewPhotoEnd(int roundIndex, @NotNull WarmupState state);

        void setAnimationSpeed(float speed);

        void updateWarmupState(int roundIndex, @NotNull WarmupState state);

        void preloadView();

        /**
         * The result is nullable, so callers must handle a missing teacher or student capture.
         */
        @Nullable Bitmap getTeacherBitmap();

        @Nullable Bitmap getStudentBitmap();

        @Nullable TeacherInnerVideoViewContainer getTeacherVideoViewContainer();

        @Nullable StudentInnerVideoViewContainer getStudentVideoViewContainer();
    }

    /**
     * Declared as an abstract class rather than an interface so that it inherits BaseP
     * parameterized with IView.
     */
    abstract class IPresenter extends BaseP<IView> {

        public abstract boolean isReplay();

        public abstract void showVideoView();

        public abstract void startPlayingAudio();

        public abstract void startTakePhoto(int roundIndex);

        @NotNull public abstract Handler getHandler();

        /**
         * The result may be null for a given index, so callers must check it before use.
         */
        @Nullable public abstract Bitmap getLocalBitmap(int index);
    }
}
