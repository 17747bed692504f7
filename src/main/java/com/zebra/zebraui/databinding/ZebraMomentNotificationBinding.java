/*
 * Binds the views of the zebra_moment_notification layout: inflate builds the layout and hands its
 * root to bind, which looks up four child views by ID and stores them with the root in final
 * fields. The root itself is cast to ConstraintLayout and serves as both rootView and container,
 * so those two fields refer to the same view. bind throws an exception naming the first missing ID
 * rather than returning a partial binding.
 */
package com.zebra.zebraui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LessonLayouts;
import unnamed.ZLoadingViewIds;

/**
 * Binding class for layout zebra_moment_notification
 */
public final class ZebraMomentNotificationBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView notificationContent;

    @NonNull
    public final ImageView notificationImg;

    @NonNull
    public final TextView notificationTitle;

    @NonNull
    public final RelativeLayout notificationWrap;

    @NonNull
    public static ZebraMomentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the root gets no layout params from a parent and
        // callers must add the view themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZebraMomentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand, so the parent still
        // supplies layout params while bind works on the new root alone; attachToParent true with
        // a null parent fails at addView.
        final View root = inflater.inflate(LessonLayouts.zebra_moment_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ZebraMomentNotificationBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout container, @NonNull TextView notificationContent,
        @NonNull ImageView notificationImg, @NonNull TextView notificationTitle,
        @NonNull RelativeLayout notificationWrap) {
        this.rootView = rootView;
        this.container = container;
        this.notificationContent = notificationContent;
        this.notificationImg = notificationImg;
        this.notificationTitle = notificationTitle;
        this.notificationWrap = notificationWrap;
    }

    @NonNull
    public static ZebraMomentNotificationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        ConstraintLayout container = (ConstraintLayout) rootView;

        int id;
        // Each lookup writes id before searching, so a break out of this block leaves id holding
        // the first ID not found, which the code after the block turns into a resource name for
        // the error message.
        missingId: {
            id = ZLoadingViewIds.notification_content;
            TextView notificationContent = ViewBindings.findChildViewById(rootView, id);
            if (notificationContent == null) {
                break missingId;
            }

            id = ZLoadingViewIds.notification_img;
            ImageView notificationImg = ViewBindings.findChildViewById(rootView, id);
            if (notificationImg == null) {
                break missingId;
            }

            id = ZLoadingViewIds.notification_title;
            TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (notificationTitle == null) {
                break missingId;
            }

            id = ZLoadingViewIds.notification_wrap;
            RelativeLayout notificationWrap = ViewBindings.findChildViewById(rootView, id);
            if (notificationWrap == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; findChildViewById searches below the
            // root, so views nested inside notificationWrap or other children are found too.
            return new ZebraMomentNotificationBinding((ConstraintLayout) rootView, container,
                notificationContent, notificationImg, notificationTitle, notificationWrap);
        }
        // getResourceName throws Resources.NotFoundException for an ID that is not a valid
        // resource, and that exception would then replace the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
