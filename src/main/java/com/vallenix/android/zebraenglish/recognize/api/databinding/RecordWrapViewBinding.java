/*
 * Binds a RelativeLayout-rooted layout to typed fields. Those fields are three blink images, three
 * star images with their LinearLayout container, a speaker PlayAudioView, and two custom record
 * buttons. The inflate overloads inflate the layout and may attach it to a parent, then hand the
 * root to bind. bind looks up each child by ID in a fixed order and stops at the first one that is
 * missing. It throws with that view's resource name, so a binding is only ever built with every
 * field non-null.
 */
package com.vallenix.android.zebraenglish.recognize.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.zebraenglish.record.ui.ChineseMyRecordButtonView;
import com.vallenix.android.zebraenglish.record.ui.EnglishRecordButtonView;
import com.vallenix.android.zebraenglish.record.ui.PlayAudioView;

import unnamed.Layouts;
import unnamed.ViewIds;

public final class RecordWrapViewBinding implements ViewBinding {
    /**
     * The inflated root. It is typed as RelativeLayout because bind casts the view it is given to
     * that type.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView imageBlink1;
    @NonNull
    public final ImageView imageBlink2;
    @NonNull
    public final ImageView imageBlink3;
    /**
     * The record view from the ChineseMyRecordButtonView type.
     */
    @NonNull
    public final ChineseMyRecordButtonView imageMyRecord;
    @NonNull
    public final PlayAudioView imageSpeaker;
    @NonNull
    public final ImageView imageStar1;
    @NonNull
    public final ImageView imageStar2;
    @NonNull
    public final ImageView imageStar3;
    /**
     * The record view from the EnglishRecordButtonView type.
     */
    @NonNull
    public final EnglishRecordButtonView recordButton;
    /**
     * The LinearLayout found under the star_container ID, which sits beside the three star images.
     */
    @NonNull
    public final LinearLayout starContainer;

    private RecordWrapViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageBlink1,
            @NonNull ImageView imageBlink2, @NonNull ImageView imageBlink3,
            @NonNull ChineseMyRecordButtonView imageMyRecord, @NonNull PlayAudioView imageSpeaker,
            @NonNull ImageView imageStar1, @NonNull ImageView imageStar2,
            @NonNull ImageView imageStar3, @NonNull EnglishRecordButtonView recordButton,
            @NonNull LinearLayout starContainer) {
        this.rootView = rootView;
        this.imageBlink1 = imageBlink1;
        this.imageBlink2 = imageBlink2;
        this.imageBlink3 = imageBlink3;
        this.imageMyRecord = imageMyRecord;
        this.imageSpeaker = imageSpeaker;
        this.imageStar1 = imageStar1;
        this.imageStar2 = imageStar2;
        this.imageStar3 = imageStar3;
        this.recordButton = recordButton;
        this.starContainer = starContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordWrapViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching. The returned root therefore gets no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordWrapViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false. When parent is given it still
        // supplies the layout params, and attaching is then done by hand below.
        View root = inflater.inflate(Layouts.record_wrap_view, parent, false);
        // attachToParent set to true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordWrapViewBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the ID being looked up, so after a break out of this block it names the view
        // that was not found.
        missingId:
        {
            id = ViewIds.image_blink_1;
            ImageView imageBlink1 = ViewBindings.findChildViewById(rootView, id);
            if (imageBlink1 == null) {
                break missingId;
            }

            id = ViewIds.image_blink_2;
            ImageView imageBlink2 = ViewBindings.findChildViewById(rootView, id);
            if (imageBlink2 == null) {
                break missingId;
            }

            id = ViewIds.image_blink_3;
            ImageView imageBlink3 = ViewBindings.findChildViewById(rootView, id);
            if (imageBlink3 == null) {
                break missingId;
            }

            id = ViewIds.image_my_record;
            ChineseMyRecordButtonView imageMyRecord = ViewBindings.findChildViewById(rootView, id);
            if (imageMyRecord == null) {
                break missingId;
            }

            id = ViewIds.image_speaker;
            PlayAudioView imageSpeaker = ViewBindings.findChildViewById(rootView, id);
            if (imageSpeaker == null) {
                break missingId;
            }

            id = ViewIds.image_star_1;
            ImageView imageStar1 = ViewBindings.findChildViewById(rootView, id);
            if (imageStar1 == null) {
                break missingId;
            }

            id = ViewIds.image_star_2;
            ImageView imageStar2 = ViewBindings.findChildViewById(rootView, id);
            if (imageStar2 == null) {
                break missingId;
            }

            id = ViewIds.image_star_3;
            ImageView imageStar3 = ViewBindings.findChildViewById(rootView, id);
            if (imageStar3 == null) {
                break missingId;
            }

            id = ViewIds.record_button;
            EnglishRecordButtonView recordButton = ViewBindings.findChildViewById(rootView, id);
            if (recordButton == null) {
                break missingId;
            }

            id = ViewIds.star_container;
            LinearLayout starContainer = ViewBindings.findChildViewById(rootView, id);
            if (starContainer == null) {
                break missingId;
            }

            // The cast needs rootView to be a RelativeLayout. A differently rooted view passes
            // every lookup and then fails here with ClassCastException.
            return new RecordWrapViewBinding((RelativeLayout) rootView, imageBlink1, imageBlink2,
                    imageBlink3, imageMyRecord, imageSpeaker, imageStar1, imageStar2, imageStar3,
                    recordButton, starContainer);
        }
        // For example, if the first six lookups succeed and image_star_2 is absent, id still holds
        // image_star_2 and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
