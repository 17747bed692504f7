/*
 * The base keeps only the root view and the animation flag; subclasses supply the views, the
 * progress text and the reactions to back and to the screen going away, which this class wires and
 * calls. Progress updates fill the bar and its texts, and dismissal hides the root view once.
 */
package com.vallenix.zebra.live.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vallenix.zebra.live.module.enterroomflow.EnterRoomFlowContract;

import java.util.Locale;

/**
 * The screen shown while a room's courseware downloads: progress, download speed and a back button.
 * Subclasses give its views and texts and handle back and the screen going away.
 */
public abstract class ConanEnterRoomFlowView {

    private final View rootView;
    private final boolean withAnimation;

    protected ConanEnterRoomFlowView(View rootView, boolean withAnimation) {
        this.rootView = rootView;
        this.withAnimation = withAnimation;
        // Posted, so the back button is looked up only after the subclass constructor has
        // finished; calling the abstract getter here would see the subclass's fields still unset.
        rootView.post(() -> {
            ImageView back = getBackImageView();
            if (back != null) {
                back.setOnClickListener(v -> onBackRoomClick());
            }
        });
    }

    public abstract TextView getTextSpeedView();

    public abstract ImageView getBackImageView();

    public abstract ProgressBar getProgressBar();

    public abstract TextView getTextView();

    public abstract String formatProgressString(int progress);

    public abstract void onBackRoomClick();

    public abstract void onEnterRoomFlowViewGone();

    public boolean isWithAnimation() {
        return withAnimation;
    }

    public void setProgress(EnterRoomFlowContract.Progress progress) {
        getProgressBar().setProgress(progress.progress);
        getTextView().setText(formatProgressString(progress.progress));
        // Speed is optional: without it the last shown speed stays. Locale.US keeps the dot, so
        // 12.34 shows as 12.3KB/s.
        if (progress.speed != null) {
            getTextSpeedView().setText(String.format(Locale.US, "%.1fKB/s", progress.speed));
        }
    }

    public void dismissEnterRoomFlowView() {
        // Already gone: onEnterRoomFlowViewGone is not called a second time.
        if (rootView.getVisibility() == View.GONE) {
            return;
        }
        rootView.setVisibility(View.GONE);
        onEnterRoomFlowViewGone();
    }
}
