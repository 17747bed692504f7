/*
 * Binds the chinese_record_view layout to typed fields for its cover image, hot zone, Lottie
 * button, record background, background picture and ripple container. bind checks these six
 * children in order and throws on the first one missing; the inflate overloads inflate the layout
 * and hand it to bind. The root FrameLayout is stored as both rootView and recordWrap.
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

public final class ChineseRecordViewBinding implements ViewBinding {
    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final FrameLayout hotZone;

    @NonNull
    public final SafeLottieAnimationView lottieButton;

    @NonNull
    public final FrameLayout recordBg;

    @NonNull
    public final ImageView recordBgPic;

    @NonNull
    public final FrameLayout recordWrap;

    @NonNull
    public final FrameLayout rippleContainer;

    @NonNull
    private final FrameLayout rootView;

    /**
     * Arguments follow field order, not lookup order: root, cover image, hot zone, Lottie button,
     * record background, background picture, the root again as recordWrap, then the ripple
     * container.
     */
    private ChineseRecordViewBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull FrameLayout frameLayout2, @NonNull SafeLottieAnimationView safeLottieAnimationView, @NonNull FrameLayout frameLayout3, @NonNull ImageView imageView2, @NonNull FrameLayout frameLayout4, @NonNull FrameLayout frameLayout5) {
        this.rootView = frameLayout;
        this.coverImage = imageView;
        this.hotZone = frameLayout2;
        this.lottieButton = safeLottieAnimationView;
        this.recordBg = frameLayout3;
        this.recordBgPic = imageView2;
        this.recordWrap = frameLayout4;
        this.rippleContainer = frameLayout5;
    }

    @NonNull
    public static ChineseRecordViewBinding bind(@NonNull View view) {
        String resourceName;
        // i is updated before each lookup, so the thrown message names the first missing child;
        // with everything present up to record_bg but no background picture, it reports
        // record_bg_pic.
        int i = ViewIds.cover_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ViewIds.hot_zone;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout != null) {
                i = ViewIds.lottie_button;
                SafeLottieAnimationView safeLottieAnimationView = (SafeLottieAnimationView) ViewBindings.findChildViewById(view, i);
                if (safeLottieAnimationView != null) {
                    i = ViewIds.record_bg;
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                    if (frameLayout2 != null) {
                        i = ViewIds.record_bg_pic;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView2 != null) {
                            // The root is cast before the last lookup, so a non-FrameLayout root
                            // with the first five children throws ClassCastException even if
                            // ripple_container is also missing.
                            FrameLayout frameLayout3 = (FrameLayout) view;
                            i = ViewIds.ripple_container;
                            FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                            if (frameLayout4 != null) {
                                // recordWrap receives frameLayout3, the root itself, not a child
                                // looked up by ID.
                                return new ChineseRecordViewBinding(frameLayout3, imageView, frameLayout, safeLottieAnimationView, frameLayout2, imageView2, frameLayout3, frameLayout4);
                            }
                        }
                    }
                }
            }
        }
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ChineseRecordViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attach, so no container shapes the layout params of the returned root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ChineseRecordViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the parent only shapes layout params; z true adds the view by
        // hand and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds.chinese_record_view, viewGroup, false);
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
