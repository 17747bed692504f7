/*
 * Binds a phone-number login screen: it inflates the login_guide_phone_fragment layout, then finds
 * seventeen child views by id and keeps them as final fields next to the ConstraintLayout root.
 * Callers usually go through inflate, which passes the new tree to bind, so both paths share one
 * lookup routine and one way to fail. bind checks the views in a fixed order and builds the object
 * only when every one is found. The first absent id stops it with a NullPointerException that
 * names that id. The fields are final, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.vallenix.android.zebraenglish.account.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.android.ui.button.ZButton;

import unnamed.ViewIdResources;

public final class LoginGuidePhoneFragmentBinding implements ViewBinding {
    /**
     * The root given to bind and returned by getRoot. It is the inflated layout itself, not one of
     * the children looked up by id.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View areaCodeSplit;
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView countryCode;
    @NonNull
    public final View countryCodeClicker;
    @NonNull
    public final ImageView downArrow;
    @NonNull
    public final ZButton getVerifyCode;
    @NonNull
    public final ImageView headPic;
    @NonNull
    public final ImageView loginClearPhone;
    @NonNull
    public final ConstraintLayout loginContainer;
    @NonNull
    public final View loginPhoneBg;
    @NonNull
    public final EditText loginPhoneEt;
    @NonNull
    public final CheckBox protocolCheck;
    @NonNull
    public final View protocolCheckHolder;
    @NonNull
    public final TextView protocolText;
    @NonNull
    public final TextView skipCode;
    @NonNull
    public final TextView welcome;

    /**
     * With no parent, the inflater has no container to build layout params from, so the root's own
     * layout_* attributes are dropped and nothing is attached. The caller must place getRoot()
     * itself.
     */
    @NonNull
    public static LoginGuidePhoneFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
     * LayoutParams for the root. Attaching, when asked for, is done by addView afterwards, and
     * then bind finds the children.
     */
    @NonNull
    public static LoginGuidePhoneFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(com.vallenix.android.zebraenglish.R.layout.login_guide_phone_fragment, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true, since addView is called on it
        // directly. Attaching happens before bind, so if bind throws, the incomplete tree is
        // already in the parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private LoginGuidePhoneFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View areaCodeSplit, @NonNull Space bottomSpace, @NonNull ImageView close, @NonNull TextView countryCode, @NonNull View countryCodeClicker, @NonNull ImageView downArrow, @NonNull ZButton getVerifyCode, @NonNull ImageView headPic, @NonNull ImageView loginClearPhone, @NonNull ConstraintLayout loginContainer, @NonNull View loginPhoneBg, @NonNull EditText loginPhoneEt, @NonNull CheckBox protocolCheck, @NonNull View protocolCheckHolder, @NonNull TextView protocolText, @NonNull TextView skipCode, @NonNull TextView welcome) {
        this.rootView = rootView;
        this.areaCodeSplit = areaCodeSplit;
        this.bottomSpace = bottomSpace;
        this.close = close;
        this.countryCode = countryCode;
        this.countryCodeClicker = countryCodeClicker;
        this.downArrow = downArrow;
        this.getVerifyCode = getVerifyCode;
        this.headPic = headPic;
        this.loginClearPhone = loginClearPhone;
        this.loginContainer = loginContainer;
        this.loginPhoneBg = loginPhoneBg;
        this.loginPhoneEt = loginPhoneEt;
        this.protocolCheck = protocolCheck;
        this.protocolCheckHolder = protocolCheckHolder;
        this.protocolText = protocolText;
        this.skipCode = skipCode;
        this.welcome = welcome;
    }

    @NonNull
    public static LoginGuidePhoneFragmentBinding bind(@NonNull View view) {
        // i always holds the id of the lookup in progress, so a failed check can report exactly
        // that id. Each new lookup must set i before calling findChildViewById, or the message
        // would name the wrong view.
        int i = ViewIdResources.areaCodeSplit;
        // findChildViewById searches the whole subtree below the root and returns null when no
        // view has the id. That null drives each nested check.
        View areaCodeSplit = ViewBindings.findChildViewById(view, i);
        if (areaCodeSplit != null) {
            i = ViewIdResources.bottomSpace;
            // Each cast trusts the layout. A view that has a matching id but a different class
            // throws ClassCastException here, not the NullPointerException below.
            Space bottomSpace = (Space) ViewBindings.findChildViewById(view, i);
            if (bottomSpace != null) {
                i = ViewIdResources.close;
                ImageView close = (ImageView) ViewBindings.findChildViewById(view, i);
                if (close != null) {
                    i = ViewIdResources.countryCode;
                    TextView countryCode = (TextView) ViewBindings.findChildViewById(view, i);
                    if (countryCode != null) {
                        i = ViewIdResources.countryCodeClicker;
                        View countryCodeClicker = ViewBindings.findChildViewById(view, i);
                        if (countryCodeClicker != null) {
                            i = ViewIdResources.downArrow;
                            ImageView downArrow = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (downArrow != null) {
                                i = ViewIdResources.getVerifyCode;
                                ZButton getVerifyCode = (ZButton) ViewBindings.findChildViewById(view, i);
                                if (getVerifyCode != null) {
                                    i = ViewIdResources.headPic;
                                    ImageView headPic = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (headPic != null) {
                                        i = ViewIdResources.loginClearPhone;
                                        ImageView loginClearPhone = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (loginClearPhone != null) {
                                            i = ViewIdResources.loginContainer;
                                            // A nested ConstraintLayout, separate from the root.
                                            // Views inside it can still be found here because the
                                            // search descends through the whole subtree under
                                            // view.
                                            ConstraintLayout loginContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                            if (loginContainer != null) {
                                                i = ViewIdResources.loginPhoneBg;
                                                View loginPhoneBg = ViewBindings.findChildViewById(view, i);
                                                if (loginPhoneBg != null) {
                                                    i = ViewIdResources.loginPhoneEt;
                                                    EditText loginPhoneEt = (EditText) ViewBindings.findChildViewById(view, i);
                                                    if (loginPhoneEt != null) {
                                                        i = ViewIdResources.protocolCheck;
                                                        CheckBox protocolCheck = (CheckBox) ViewBindings.findChildViewById(view, i);
                                                        if (protocolCheck != null) {
                                                            i = ViewIdResources.protocolCheckHolder;
                                                            View protocolCheckHolder = ViewBindings.findChildViewById(view, i);
                                                            if (protocolCheckHolder != null) {
                                                                i = ViewIdResources.protocolText;
                                                                TextView protocolText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (protocolText != null) {
                                                                    i = ViewIdResources.skipCode;
                                                                    TextView skipCode = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (skipCode != null) {
                                                                        i = ViewIdResources.welcome;
                                                                        TextView welcome = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (welcome != null) {
                                                                            // Reached only after all seventeen lookups succeed.
                                                                            // The root itself is cast to ConstraintLayout, so a
                                                                            // root of another class fails here with
                                                                            // ClassCastException.
                                                                            return new LoginGuidePhoneFragmentBinding((ConstraintLayout) view, areaCodeSplit, bottomSpace, close, countryCode, countryCodeClicker, downArrow, getVerifyCode, headPic, loginClearPhone, loginContainer, loginPhoneBg, loginPhoneEt, protocolCheck, protocolCheckHolder, protocolText, skipCode, welcome);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever check failed first. For example, if close and welcome are both
        // missing, the message names close, because close is checked third and welcome last.
        // getResourceName turns the int id into its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
