/*
 * Defines the presentation view. It can clear its content, draw a bitmap as content, scroll to a
 * page with or without animation, show or hide the page, show teacher or student camera labelled
 * with a name, and preload. Its teacher and student video containers may be null, so callers check
 * before using them. The abstract presenter also handles user data and takes optional teacher and
 * student video switchers. Both setters return a non-null presenter, so the calls can be chained.
 */
package com.vallenix.zebra.live.module.oral.presentation;

import android.graphics.Bitmap;

import com.vallenix.zebra.live.common.mvp.BaseP;
import com.vallenix.zebra.live.common.mvp.IBaseV;
import com.vallenix.zebra.live.module.general.cornerstone.CornerStoneContract;
import com.vallenix.zebra.live.module.oral.studentvideo.StudentInnerVideoViewContainer;
import com.vallenix.zebra.live.module.oral.studentvideo.StudentVideoPresenter;
import com.vallenix.zebra.live.module.oral.teachervideo.OralBaseTeacherVideoPresenter;
import com.vallenix.zebra.live.module.oral.teachervideo.TeacherInnerVideoViewContainer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PresentationContract {
    interface IView extends IBaseV {
        void clearViewContent();

        void setContentImage(@NotNull Bitmap content);

        void scrollToPage(int page, boolean animated);

        void showPresentationPage();

        void hidePresentationPage();

        void showPresentationContent();

        void showTeacherCameraWithTeacherName(@NotNull String name);

        void showStudentCameraWithStudentName(@NotNull String name);

        @Nullable
        TeacherInnerVideoViewContainer getTeacherVideoViewContainer();
        @Nullable
        StudentInnerVideoViewContainer getStudentVideoViewContainer();

        void preloadView();
    }

    abstract class IPresenter<V extends IView> extends BaseP<V> implements CornerStoneContract.IUserDataHandler {
        @NotNull
        public abstract PresentationPresenter<? extends IView> setTeacherVideoControl(@Nullable OralBaseTeacherVideoPresenter.TeacherVideoSwitcher videoControl);

        @NotNull
        public abstract PresentationPresenter<? extends IView> setStudentVideoControl(@Nullable StudentVideoPresenter.StudentVideoSwitcher videoControl);
    }
}
