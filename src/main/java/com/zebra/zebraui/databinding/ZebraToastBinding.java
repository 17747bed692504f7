/*
 * Binds the zebra_toast layout, whose root is a LinearLayout holding an icon ImageView and a
 * message TextView. inflate creates the view tree and passes its root to bind, which finds both
 * children by ID and either returns a binding holding them or throws an exception naming the
 * missing ID.
 */
package com.zebra.zebraui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LessonLayouts;
import unnamed.ZLoadingViewIds;

/**
 * Binding class for layout zebra_toast
 */
public final class ZebraToastBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView message;

    @NonNull
    public static ZebraToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZebraToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the new root itself rather than the parent;
        // attachToParent true needs a non-null parent for addView.
        final View root = inflater.inflate(LessonLayouts.zebra_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZebraToastBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
        @NonNull TextView message) {
        this.rootView = rootView;
        this.icon = icon;
        this.message = message;
    }

    @NonNull
    public static ZebraToastBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup so that breaking out leaves the missing view's ID for the
        // error below; icon is checked first, so if both views are absent the error names icon.
        missingId: {
            id = ZLoadingViewIds.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ZLoadingViewIds.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // The root cast happens only after both children are found, so a root of the wrong
            // type throws ClassCastException only once the children exist.
            return new ZebraToastBinding((LinearLayout) rootView, icon, message);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
