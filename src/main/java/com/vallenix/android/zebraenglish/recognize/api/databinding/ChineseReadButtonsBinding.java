/*
 * Binds the chinese_read_buttons layout: bind finds four required children under the given root,
 * the hand image, the my-record button, the speaker view and the record button, and the inflate
 * overloads inflate that layout and pass it to bind. The root RelativeLayout is stored both as
 * rootView and as viewContainer, so both fields point to the same view.
 */
package com.vallenix.android.zebraenglish.recognize.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.zebraenglish.record.ui.ChineseMyRecordButtonView;
import com.vallenix.android.zebraenglish.record.ui.ChineseRecordButtonView;
import com.vallenix.android.zebraenglish.record.ui.PlayAudioView;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class ChineseReadButtonsBinding implements ViewBinding {
    @NonNull
    public final ImageView imageHand;

    @NonNull
    public final ChineseMyRecordButtonView imageMyRecord;

    @NonNull
    public final PlayAudioView imageSpeaker;

    @NonNull
    public final ChineseRecordButtonView recordButton;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout viewContainer;

    /**
     * Parameter order matches the call in bind: root first, then the four children in lookup
     * order, then the root again as viewContainer.
     */
    private ChineseReadButtonsBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull ChineseMyRecordButtonView chineseMyRecordButtonView, @NonNull PlayAudioView playAudioView, @NonNull ChineseRecordButtonView chineseRecordButtonView, @NonNull RelativeLayout relativeLayout2) {
        this.rootView = relativeLayout;
        this.imageHand = imageView;
        this.imageMyRecord = chineseMyRecordButtonView;
        this.imageSpeaker = playAudioView;
        this.recordButton = chineseRecordButtonView;
        this.viewContainer = relativeLayout2;
    }

    @NonNull
    public static ChineseReadButtonsBinding bind(@NonNull View view) {
        String resourceName;
        // Lookups run in a fixed order and stop at the first miss; i keeps the ID of the failed
        // lookup, so finding the hand and my-record views but not the speaker reports
        // image_speaker.
        int i = ViewIds.image_hand;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ViewIds.image_my_record;
            ChineseMyRecordButtonView chineseMyRecordButtonView = (ChineseMyRecordButtonView) ViewBindings.findChildViewById(view, i);
            if (chineseMyRecordButtonView != null) {
                i = ViewIds.image_speaker;
                PlayAudioView playAudioView = (PlayAudioView) ViewBindings.findChildViewById(view, i);
                if (playAudioView != null) {
                    i = ViewIds.record_button;
                    ChineseRecordButtonView chineseRecordButtonView = (ChineseRecordButtonView) ViewBindings.findChildViewById(view, i);
                    if (chineseRecordButtonView != null) {
                        // Reached only when all four children exist; the cast requires the root to
                        // be a RelativeLayout.
                        RelativeLayout relativeLayout = (RelativeLayout) view;
                        return new ChineseReadButtonsBinding(relativeLayout, imageView, chineseMyRecordButtonView, playAudioView, chineseRecordButtonView, relativeLayout);
                    }
                }
            }
        }
        // getResourceName gives the full resource name for the ID, which is appended to the
        // message.
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ChineseReadButtonsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ChineseReadButtonsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only for layout params and attaching is done separately below; z
        // true requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds.chinese_read_buttons, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
