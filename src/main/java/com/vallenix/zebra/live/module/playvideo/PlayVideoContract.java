package com.vallenix.zebra.live.module.playvideo;

import android.view.View;

import com.vallenix.zebra.live.common.mvp.IBaseP;
import com.vallenix.zebra.live.common.mvp.IBaseV;

/**
 * The teacher's file video module: the presenter opens the video track while the room plays it,
 * the view shows it over the courseware with its loading state.
 */
public interface PlayVideoContract {

    interface IView extends IBaseV {
        /** Finds the module's views in the room's content view. */
        void setup(View contentView);

        void updateFileVideoView(PlayVideoPresenter.FileVideoPlayStatus fileVideoPlayStatus, boolean isConfirmStartPlayVideo);

        /** The view that the video track renders into. */
        View getVideoViewContainer(PlayVideoPresenter.VideoIdentity videoIdentity);

        void showVideoToast();
    }

    interface IPresenter extends IBaseP<IView> {
    }
}
