/*
 * Binds a layout of three ImageView dots to typed fields. bind looks up the dots in a fixed order
 * and throws as soon as one is missing. inflate puts the layout's views into the given parent and
 * then binds the parent itself, so the parent becomes the root this binding returns.
 */
package com.vallenix.android.zebraenglish.recognize.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.Layouts;
import unnamed.ViewIds;

public final class PicbookViewWaitingBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView dot1;
    @NonNull
    public final ImageView dot2;
    @NonNull
    public final ImageView dot3;

    private PicbookViewWaitingBinding(@NonNull View rootView, @NonNull ImageView dot1, @NonNull ImageView dot2, @NonNull ImageView dot3) {
        this.rootView = rootView;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PicbookViewWaitingBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID looked up last, so breaking out of this block leaves the missing
        // view's ID ready for the error message after it.
        missingId:
        {
            id = ViewIds.dot_1;
            ImageView dot1 = ViewBindings.findChildViewById(rootView, id);
            if (dot1 == null) {
                break missingId;
            }

            id = ViewIds.dot_2;
            ImageView dot2 = ViewBindings.findChildViewById(rootView, id);
            if (dot2 == null) {
                break missingId;
            }

            id = ViewIds.dot_3;
            ImageView dot3 = ViewBindings.findChildViewById(rootView, id);
            if (dot3 == null) {
                break missingId;
            }

            return new PicbookViewWaitingBinding(rootView, dot1, dot2, dot3);
        }
        // For example, if dot_1 is found but dot_2 is not, the break leaves id at dot_2 and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PicbookViewWaitingBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so a null parent is rejected here with a named
        // exception rather than failing inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent. That is why bind is
        // given parent and searches for the dots there.
        inflater.inflate(Layouts.picbook_view_waiting, parent);
        return bind(parent);
    }
}
