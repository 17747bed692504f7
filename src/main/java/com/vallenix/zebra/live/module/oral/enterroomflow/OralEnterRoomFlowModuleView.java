/*
 * Shows the oral-lesson enter-room progress screen over a host layout and passes its back and
 * dismissal events to the room. setup must run first: it inflates the layout into rootView and
 * builds the ConanEnterRoomFlowView that onProgress and dismissEnterRoomFlowView forward to.
 * Before setup, both of those calls do nothing. The isReplay flag given at construction only
 * chooses which progress text format is used.
 */
package com.vallenix.zebra.live.module.oral.enterroomflow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vallenix.zebra.live.R;
import com.vallenix.zebra.live.databinding.ConanliveViewOralEnterRoomBinding;
import com.vallenix.zebra.live.module.enterroomflow.EnterRoomFlowContract;
import com.vallenix.zebra.live.room.roominterface.RoomInterface;
import com.vallenix.zebra.live.ui.ConanEnterRoomFlowView;

import unnamed.VersionComparator;

public class OralEnterRoomFlowModuleView implements EnterRoomFlowContract.IView {

    private Activity activity;
    private ViewGroup rootView;
    private ConanEnterRoomFlowView enterRoomFlowView;
    private boolean isReplay;

    public OralEnterRoomFlowModuleView(Activity activity, ViewGroup rootView, boolean isReplay) {
        this.activity = activity;
        this.rootView = rootView;
        this.isReplay = isReplay;
    }

    @Override
    public void setup(final RoomInterface roomInterface) {
        // Inflated with no parent and then attached by hand, so this same root can be removed from
        // rootView once the flow view reports itself gone.
        final ViewGroup enterRoomFlowRootView =
                (ViewGroup) View.inflate(activity, R.layout.conanlive_view_oral_enter_room, null);
        rootView.addView(enterRoomFlowRootView);
        enterRoomFlowView = new ConanEnterRoomFlowView(enterRoomFlowRootView, false) {
            private ConanliveViewOralEnterRoomBinding binding;

            // Binds lazily, so whichever getter the base view calls first creates the one binding
            // from the inflated root, and later calls reuse it.
            public void checkBindingNull() {
                if (binding == null) {
                    binding = ConanliveViewOralEnterRoomBinding.bind(enterRoomFlowRootView);
                }
            }

            @Override
            public TextView getTextSpeedView() {
                checkBindingNull();
                return binding.liveProgressBarSpeed;
            }

            @Override
            public ImageView getBackImageView() {
                checkBindingNull();
                return binding.liveBackEnterRoom;
            }

            @Override
            public ProgressBar getProgressBar() {
                checkBindingNull();
                return binding.liveProgressBarDownload;
            }

            @Override
            public TextView getTextView() {
                checkBindingNull();
                return binding.liveProgressBarText;
            }

            @Override
            public String formatProgressString(int progress) {
                if (isReplay) {
                    return String.format(VersionComparator.getString(R.string.conanlive_download_progress_text_oral_replay), progress);
                } else {
                    return String.format(VersionComparator.getString(R.string.conanlive_download_progress_text_oral), progress);
                }
            }

            @Override
            public void onBackRoomClick() {
                roomInterface.getRoomMessageHandler().sendClickRoomBackMessage();
            }

            @Override
            public void onEnterRoomFlowViewGone() {
                rootView.removeView(enterRoomFlowRootView);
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
        // Progress reported before setup is dropped. Values over 100 are clamped on the passed
        // object itself, so 130 becomes 100 before setProgress. Lower values pass through
        // unchanged.
        if (enterRoomFlowView != null) {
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
