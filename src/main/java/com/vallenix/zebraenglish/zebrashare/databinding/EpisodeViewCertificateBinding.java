/*
 * Inflates or wraps the episode_view_certificate layout and exposes its FrameLayout root, two
 * images and two text views as typed fields. The inflate overloads delegate to bind, which looks
 * up the four children in a fixed order and passes them to the private constructor, so every field
 * of a returned instance is non-null. A failed lookup surfaces as a NullPointerException carrying
 * the resource name of the first missing id.
 */
package com.vallenix.zebraenglish.zebrashare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.R;

public final class EpisodeViewCertificateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageAvatar;

    @NonNull
    public final ImageView imageQrcode;

    @NonNull
    public final TextView textContent;

    @NonNull
    public final TextView textDate;

    @NonNull
    public static EpisodeViewCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EpisodeViewCertificateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout parameters suited to parent
        // without adding it; the explicit addView follows only when asked, and it needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.episode_view_certificate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private EpisodeViewCertificateBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView imageAvatar, @NonNull ImageView imageQrcode,
            @NonNull TextView textContent, @NonNull TextView textDate) {
        this.rootView = rootView;
        this.imageAvatar = imageAvatar;
        this.imageQrcode = imageQrcode;
        this.textContent = textContent;
        this.textDate = textDate;
    }

    @NonNull
    public static EpisodeViewCertificateBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each lookup sets id first, so a break lands at the throw with the id that failed; if
        // both the avatar and the date are absent, the avatar id is reported because it is checked
        // first.
        missingId: {
            id = R.id.image_avatar;
            ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imageAvatar == null) {
                break missingId;
            }

            id = R.id.image_qrcode;
            ImageView imageQrcode = ViewBindings.findChildViewById(rootView, id);
            if (imageQrcode == null) {
                break missingId;
            }

            id = R.id.text_content;
            TextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            id = R.id.text_date;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the layout root is not a FrameLayout.
            return new EpisodeViewCertificateBinding((FrameLayout) rootView, imageAvatar,
                    imageQrcode, textContent, textDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
