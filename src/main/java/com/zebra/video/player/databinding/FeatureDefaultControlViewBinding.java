/*
 * Binds the player's default control overlay. inflate attaches the overlay layout to the caller's
 * parent, and the private constructor then looks up twenty views under that parent by id and keeps
 * them in final fields. These cover the two shadows, the top bar with back, title and projection,
 * the lock button, the progress view with its node container, the bottom bar's buttons and texts,
 * and the thumbnail views. Callers reach each view through its field instead of searching again.
 */
package com.zebra.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.zebraenglish.ui.text.AutoResizeCheckedTextView;
import com.zebra.video.player.R;
import com.zebra.video.player.features.control.VideoProgressWithPoint;

/**
 * Merge-style binding of the player's default control view: the layout is inflated into parent, which is kept as
 * the root.
 */
public final class FeatureDefaultControlViewBinding implements ViewBinding {
    /**
     * This is the caller's parent, not a view from the layout. getRoot hands it back, so it also
     * holds any other children the parent had.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final View topShadow;
    @NonNull
    public final View bottomShadow;
    @NonNull
    public final LinearLayout topContainer;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView projection;
    @NonNull
    public final ImageView lockButton;
    @NonNull
    public final FrameLayout nodeContainer;
    @NonNull
    public final VideoProgressWithPoint progressView;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final TextView progressTimeText;
    @NonNull
    public final ImageView imageSubtitleButton;
    @NonNull
    public final TextView textLanguageButton;
    @NonNull
    public final TextView textSpeedButton;
    @NonNull
    public final TextView textQualityButton;
    @NonNull
    public final LinearLayout thumbnailViewContainer;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TextView thumbnailProgressText;
    @NonNull
    public final AutoResizeCheckedTextView thumbnailQuestionText;

    /**
     * Views are looked up in field order. The first missing id throws and the later ones are never
     * searched, so a binding that gets built has every field non-null.
     */
    private FeatureDefaultControlViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
        topShadow = find(rootView, R.id.top_shadow);
        bottomShadow = find(rootView, R.id.bottom_shadow);
        topContainer = find(rootView, R.id.top_container);
        backImage = find(rootView, R.id.back_image);
        titleText = find(rootView, R.id.title_text);
        projection = find(rootView, R.id.projection);
        lockButton = find(rootView, R.id.lock_button);
        nodeContainer = find(rootView, R.id.node_container);
        progressView = find(rootView, R.id.progress_view);
        bottomContainer = find(rootView, R.id.bottom_container);
        playButton = find(rootView, R.id.play_button);
        progressTimeText = find(rootView, R.id.progress_time_text);
        imageSubtitleButton = find(rootView, R.id.image_subtitle_button);
        textLanguageButton = find(rootView, R.id.text_language_button);
        textSpeedButton = find(rootView, R.id.text_speed_button);
        textQualityButton = find(rootView, R.id.text_quality_button);
        thumbnailViewContainer = find(rootView, R.id.thumbnail_view_container);
        thumbnailImage = find(rootView, R.id.thumbnail_image);
        thumbnailProgressText = find(rootView, R.id.thumbnail_progress_text);
        thumbnailQuestionText = find(rootView, R.id.thumbnail_question_text);
    }

    @NonNull
    public static FeatureDefaultControlViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a non-null root, this two-argument inflate attaches the layout's views to parent
        // and returns parent, which is dropped here. Calling inflate twice on one parent adds a
        // second copy, and the lookups then find the copy added first.
        inflater.inflate(R.layout.feature_default_control_view, parent);
        return new FeatureDefaultControlViewBinding(parent);
    }

    /**
     * Searches the views under rootView, not rootView itself. T is inferred from the field being
     * assigned, so a view of another class fails with ClassCastException at that assignment. A
     * missing view throws with the id's resource name, in the form package:id/entry.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
