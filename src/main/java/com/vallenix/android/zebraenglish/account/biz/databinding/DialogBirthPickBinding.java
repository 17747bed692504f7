/*
 * Binds the dialog_birth_pick layout: a LinearLayout root with cancel, done and clear-birthday
 * TextViews and a BirthDatePickerView. Both inflate overloads inflate without attaching and pass
 * the root to bind. bind finds the four children in declaration order and throws on the first
 * missing one, so a returned binding always has every field set.
 */
package com.vallenix.android.zebraenglish.account.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.zebraenglish.profile.BirthDatePickerView;

/** View binding of layout dialog_birth_pick. */
public final class DialogBirthPickBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView done;

    @NonNull
    public final TextView clearBirth;

    /**
     * A custom picker view, so the birth_picker id must belong to a BirthDatePickerView in this
     * layout.
     */
    @NonNull
    public final BirthDatePickerView birthPicker;

    private DialogBirthPickBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull TextView done, @NonNull TextView clearBirth, @NonNull BirthDatePickerView birthPicker) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.done = done;
        this.clearBirth = clearBirth;
        this.birthPicker = birthPicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBirthPickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBirthPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.vallenix.android.zebraenglish.R.layout.dialog_birth_pick, parent, false);
        // parent may be null only when attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBirthPickBinding bind(@NonNull View rootView) {
        int id = 0;
        // Each step sets id before its lookup, so after a break the message below names the view
        // that failed. With cancel and done found but clear_birth absent, the exception names
        // clear_birth and birth_picker is never looked up.
        missingId: {
            id = com.vallenix.android.zebraenglish.R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.done;
            TextView done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.clear_birth;
            TextView clearBirth = ViewBindings.findChildViewById(rootView, id);
            if (clearBirth == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.birth_picker;
            // The lookup's result type is inferred from this variable. A view with this id of any
            // other class therefore throws ClassCastException here rather than breaking out.
            BirthDatePickerView birthPicker = ViewBindings.findChildViewById(rootView, id);
            if (birthPicker == null) {
                break missingId;
            }
            return new DialogBirthPickBinding((LinearLayout) rootView, cancel, done, clearBirth, birthPicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
