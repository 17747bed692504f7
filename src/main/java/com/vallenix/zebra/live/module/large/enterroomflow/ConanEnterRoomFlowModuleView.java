/*
 * Inflates the lecture enter-room layout into the room's root view on setup and wraps it in a
 * ConanEnterRoomFlowView, telling it which of the layout's widgets show speed, progress and text
 * and what to do on back and once the view is gone. Progress updates are capped at 100 before
 * being handed on, and dismissal is left to the wrapped view. Before setup both of these do
 * nothing.
 */
package com.vallenix.zebra.live.module.large.enterroomflow;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vallenix.zebra.live.R;
import com.vallenix.zebra.live.databinding.ConanliveViewLectureEnterRoomBinding;
import com.vallenix.zebra.live.module.enterroomflow.EnterRoomFlowContract;
import com.vallenix.zebra.live.room.roominterface.RoomInterface;
import com.vallenix.zebra.live.ui.ConanEnterRoomFlowView;
import com.vallenix.zebra.live.ui.utils.LiveLangUtils;

/**
 * View side of the enter-room flow for the large rooms: the lecture enter-room screen over the
 * room until the flow's conditions are met.
 */
public class ConanEnterRoomFlowModuleView implements EnterRoomFlowContract.IView {

    private final Activity activity;
    private final ViewGroup rootView;
    /**
     * Null until setup runs.
     */
    private ConanEnterRoomFlowView enterRoomFlowView;

    public ConanEnterRoomFlowModuleView(Activity activity, ViewGroup rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    @Override
    public void setup(final RoomInterface roomInterface) {
        final ConanliveViewLectureEnterRoomBinding binding =
                ConanliveViewLectureEnterRoomBinding.inflate(activity.getLayoutInflater(), rootView, true);
        enterRoomFlowView = new ConanEnterRoomFlowView(binding.getRoot(), true) {
            @Override
            public TextView getTextSpeedView() {
                return binding.liveProgressBarSpeed;
            }

            @Override
            public ImageView getBackImageView() {
                return binding.liveBackEnterRoom;
            }

            @Override
            public ProgressBar getProgressBar() {
                return binding.liveProgressBarDownload;
            }

            @Override
            public TextView getTextView() {
                return binding.liveProgressBarText;
            }

            @Override
            public String formatProgressString(int progress) {
                // The string takes the percentage as its argument, so a progress of 42 is
                // formatted into the progress text.
                return String.format(LiveLangUtils.getString(R.string.conanlive_download_progress_text_oral), progress);
            }

            @Override
            public void onBackRoomClick() {
                // The back button is handled by the room, through its message handler.
                roomInterface.getRoomMessageHandler().sendClickRoomBackMessage();
            }

            @Override
            public void onEnterRoomFlowViewGone() {
                // The layout leaves the root view before the room is told the flow view is gone.
                rootView.removeView(binding.getRoot());
                roomInterface.getRoomMessageHandler().sendGoneEnterRoomFlowViewMessage();
            }
        };
    }

    @Override
    public void addFlowViewFromMsg(String msg) {
    }

    @Override
    public void clearFlowViewMsg() {
    }

    @Override
    public void onProgress(EnterRoomFlowContract.Progress progress) {
        if (enterRoomFlowView != null) {
            // Values above 100 are clamped on the caller's own Progress object, e.g. 105 becomes
            // 100; lower values pass unchanged.
            if (progress.progress > 100) {
                progress.progress = 100;
            }
            enterRoomFlowView.setProgress(progress);
        }
    }

    @Override
    public void dismissEnterRoomFlowView() {
        if (enterRoomFlowView != null) {
            enterRoomFlowView.dismissEnterRoomFlowView();
        }
    }
}
