/*
 * Binds layout dialog_verify_parent_speaking: a title and a close image, five text views named
 * firstNum, multiply, secondNum, equalSymbol and result, nine text views num1 to num9, and a
 * blocker view. inflate builds the tree and hands its root to bind, which looks up all seventeen
 * views by id, in declaration order, inside a labeled block. The first lookup that returns null
 * breaks out, and the id still held is turned into its resource name for a NullPointerException.
 * When all are found, the root is cast to LinearLayout and the views are kept in final fields.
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

/** View binding of layout dialog_verify_parent_speaking. */
public final class DialogVerifyParentSpeakingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Field title is looked up with id verify_parent_title, not an id named title; renaming either
     * side must keep that pairing.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView firstNum;

    @NonNull
    public final TextView multiply;

    @NonNull
    public final TextView secondNum;

    @NonNull
    public final TextView equalSymbol;

    @NonNull
    public final TextView result;

    /**
     * num1 to num9 are separate fields, each found by the id of the same name; they are not held
     * in an array, so code that walks them must name each one.
     */
    @NonNull
    public final TextView num1;

    @NonNull
    public final TextView num2;

    @NonNull
    public final TextView num3;

    @NonNull
    public final TextView num4;

    @NonNull
    public final TextView num5;

    @NonNull
    public final TextView num6;

    @NonNull
    public final TextView num7;

    @NonNull
    public final TextView num8;

    @NonNull
    public final TextView num9;

    /**
     * blocker is a plain View, so bind accepts any view type under that id.
     */
    @NonNull
    public final View blocker;

    /**
     * Only bind calls this constructor, after checking that every argument is non-null.
     */
    private DialogVerifyParentSpeakingBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ImageView close, @NonNull TextView firstNum, @NonNull TextView multiply, @NonNull TextView secondNum, @NonNull TextView equalSymbol, @NonNull TextView result, @NonNull TextView num1, @NonNull TextView num2, @NonNull TextView num3, @NonNull TextView num4, @NonNull TextView num5, @NonNull TextView num6, @NonNull TextView num7, @NonNull TextView num8, @NonNull TextView num9, @NonNull View blocker) {
        this.rootView = rootView;
        this.title = title;
        this.close = close;
        this.firstNum = firstNum;
        this.multiply = multiply;
        this.secondNum = secondNum;
        this.equalSymbol = equalSymbol;
        this.result = result;
        this.num1 = num1;
        this.num2 = num2;
        this.num3 = num3;
        this.num4 = num4;
        this.num5 = num5;
        this.num6 = num6;
        this.num7 = num7;
        this.num8 = num8;
        this.num9 = num9;
        this.blocker = blocker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent: the root gets no parent layout parameters and is attached nowhere.
     */
    @NonNull
    public static DialogVerifyParentSpeakingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVerifyParentSpeakingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root rather than the parent, while a non-null
        // parent still supplies layout parameters; attaching is done once, just below.
        View root = inflater.inflate(com.vallenix.android.zebraenglish.R.layout.dialog_verify_parent_speaking, parent, false);
        // Requires a non-null parent when true; the root is added as its last child before bind
        // runs, so bind sees the same tree either way.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVerifyParentSpeakingBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; each lookup sets it first, so a break always carries
        // the id that failed.
        int id = 0;
        missingId: {
            // Lookups run in the order of the constructor's parameters; with several views absent,
            // only the first in this order is reported.
            id = com.vallenix.android.zebraenglish.R.id.verify_parent_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.first_num;
            TextView firstNum = ViewBindings.findChildViewById(rootView, id);
            if (firstNum == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.multiply;
            TextView multiply = ViewBindings.findChildViewById(rootView, id);
            if (multiply == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.second_num;
            TextView secondNum = ViewBindings.findChildViewById(rootView, id);
            if (secondNum == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.equal_symbol;
            TextView equalSymbol = ViewBindings.findChildViewById(rootView, id);
            if (equalSymbol == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.result;
            TextView result = ViewBindings.findChildViewById(rootView, id);
            if (result == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.num1;
            TextView num1 = ViewBindings.findChildViewById(rootView, id);
            if (num1 == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.num2;
            TextView num2 = ViewBindings.findChildViewById(rootView, id);
            if (num2 == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.num3;
            TextView num3 = ViewBindings.findChildViewById(rootView, id);
            if (num3 == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.num4;
            TextView num4 = ViewBindings.findChildViewById(rootView, id);
            if (num4 == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.num5;
            TextView num5 = ViewBindings.findChildViewById(rootView, id);
            if (num5 == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.num6;
            TextView num6 = ViewBindings.findChildViewById(rootView, id);
            if (num6 == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.num7;
            TextView num7 = ViewBindings.findChildViewById(rootView, id);
            if (num7 == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.num8;
            TextView num8 = ViewBindings.findChildViewById(rootView, id);
            if (num8 == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.num9;
            TextView num9 = ViewBindings.findChildViewById(rootView, id);
            if (num9 == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.blocker;
            View blocker = ViewBindings.findChildViewById(rootView, id);
            if (blocker == null) {
                break missingId;
            }
            // Reached only after all seventeen lookups returned non-null views; a root that is not
            // a LinearLayout fails this cast with ClassCastException.
            return new DialogVerifyParentSpeakingBinding((LinearLayout) rootView, title, close, firstNum, multiply, secondNum, equalSymbol, result, num1, num2, num3, num4, num5, num6, num7, num8, num9, blocker);
        }
        // The resource name turns the numeric id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
