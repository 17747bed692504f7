/*
 * Binds the chinese_my_record_view layout to typed fields: bind finds the cover image and Lottie
 * button under a root view, and the inflate overloads inflate that layout and pass it to bind. The
 * root FrameLayout is stored both as rootView and as myRecordWrap, so the two fields refer to the
 * same view.
 */
package com.vallenix.android.zebraenglish.recognize.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.zebralottie.SafeLottieAnimationView;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class ChineseMyRecordViewBinding implements ViewBinding {
    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final SafeLottieAnimationView myLottieButton;

    @NonNull
    public final FrameLayout myRecordWrap;

    @NonNull
    private final FrameLayout rootView;

    private ChineseMyRecordViewBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull SafeLottieAnimationView safeLottieAnimationView, @NonNull FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.coverImage = imageView;
        this.myLottieButton = safeLottieAnimationView;
        this.myRecordWrap = frameLayout2;
    }

    @NonNull
    public static ChineseMyRecordViewBinding bind(@NonNull View view) {
        // i always holds the ID being looked up, so on a miss the exception names that view; a
        // found cover image with a missing button reports my_lottie_button.
        String resourceName;
        int i = ViewIds.cover_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ViewIds.my_lottie_button;
            SafeLottieAnimationView safeLottieAnimationView = (SafeLottieAnimationView) ViewBindings.findChildViewById(view, i);
            if (safeLottieAnimationView != null) {
                // The root must itself be a FrameLayout; any other type throws ClassCastException
                // here.
                FrameLayout frameLayout = (FrameLayout) view;
                return new ChineseMyRecordViewBinding(frameLayout, imageView, safeLottieAnimationView, frameLayout);
            }
        }
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ChineseMyRecordViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ChineseMyRecordViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false so the parent only supplies layout params; when z is
        // true the view is added by hand, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds.chinese_my_record_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
