/*
 * Binds a scrollable phone login screen: it inflates login_phone_fragment and collects fourteen
 * child views under a ScrollView root into final fields. inflate creates the view tree and passes
 * it to bind, which looks up each id in order and builds the object only when every required view
 * exists. One view, userProtocolTipSpace, is optional: it may be null, and its absence neither
 * stops binding nor shows up in the error. Any other missing view stops binding with a
 * NullPointerException that names the first id not found.
 */
package com.vallenix.android.zebraenglish.account.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.android.ui.button.ZButton;

import unnamed.ViewIdResources;

public final class LoginPhoneFragmentBinding implements ViewBinding {
    /**
     * The ScrollView that bind received, returned by getRoot. Every other field is a view found
     * somewhere below it.
     */
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final View areaCodeSplit;
    @NonNull
    public final TextView countryCode;
    @NonNull
    public final View countryCodeClicker;
    @NonNull
    public final ImageView downArrow;
    @NonNull
    public final ZButton getVerifyCode;
    @NonNull
    public final ImageView loginClearPhone;
    @NonNull
    public final TextView loginDesc;
    @NonNull
    public final View loginPhoneBg;
    @NonNull
    public final EditText loginPhoneEt;
    @NonNull
    public final TextView loginTitle;
    @NonNull
    public final CheckBox userProtocolCb;
    @NonNull
    public final View userProtocolCbPlaceHolder;
    /**
     * The only nullable field. It holds null whenever the layout has no user_protocol_tip_space,
     * so callers must check it before use. Its type is android.widget.Space.
     */
    @Nullable
    public final Space userProtocolTipSpace;
    @NonNull
    public final TextView userProtocolTv;

    /**
     * Without a parent, the root's layout_* attributes are not turned into LayoutParams, and the
     * caller must attach getRoot() itself.
     */
    @NonNull
    public static LoginPhoneFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoginPhoneFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Because attachToRoot is false, the parent, if any, only supplies LayoutParams. addView
        // below does the attaching and needs a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(com.vallenix.android.zebraenglish.R.layout.login_phone_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Runs after any attach, so a failing bind leaves the inflated tree already added to the
        // parent.
        return bind(inflate);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Private. The only caller is bind, which may pass null only for userProtocolTipSpace.
     */
    private LoginPhoneFragmentBinding(@NonNull ScrollView rootView, @NonNull View areaCodeSplit, @NonNull TextView countryCode, @NonNull View countryCodeClicker, @NonNull ImageView downArrow, @NonNull ZButton getVerifyCode, @NonNull ImageView loginClearPhone, @NonNull TextView loginDesc, @NonNull View loginPhoneBg, @NonNull EditText loginPhoneEt, @NonNull TextView loginTitle, @NonNull CheckBox userProtocolCb, @NonNull View userProtocolCbPlaceHolder, @Nullable Space userProtocolTipSpace, @NonNull TextView userProtocolTv) {
        this.rootView = rootView;
        this.areaCodeSplit = areaCodeSplit;
        this.countryCode = countryCode;
        this.countryCodeClicker = countryCodeClicker;
        this.downArrow = downArrow;
        this.getVerifyCode = getVerifyCode;
        this.loginClearPhone = loginClearPhone;
        this.loginDesc = loginDesc;
        this.loginPhoneBg = loginPhoneBg;
        this.loginPhoneEt = loginPhoneEt;
        this.loginTitle = loginTitle;
        this.userProtocolCb = userProtocolCb;
        this.userProtocolCbPlaceHolder = userProtocolCbPlaceHolder;
        this.userProtocolTipSpace = userProtocolTipSpace;
        this.userProtocolTv = userProtocolTv;
    }

    @NonNull
    public static LoginPhoneFragmentBinding bind(@NonNull View view) {
        // i tracks the id being looked up so the exception can name it. Field names do not always
        // match id names: get_verify_code fills getVerifyCode and login_phone_et fills
        // loginPhoneEt, so renaming a field does not change which id is looked up.
        int i = ViewIdResources.areaCodeSplit;
        View areaCodeSplit = ViewBindings.findChildViewById(view, i);
        if (areaCodeSplit != null) {
            i = ViewIdResources.countryCode;
            TextView countryCode = (TextView) ViewBindings.findChildViewById(view, i);
            if (countryCode != null) {
                i = ViewIdResources.countryCodeClicker;
                View countryCodeClicker = ViewBindings.findChildViewById(view, i);
                if (countryCodeClicker != null) {
                    i = ViewIdResources.downArrow;
                    ImageView downArrow = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (downArrow != null) {
                        i = ViewIdResources.get_verify_code;
                        // A view with this id but another class makes the cast throw
                        // ClassCastException instead of reaching the null check.
                        ZButton getVerifyCode = (ZButton) ViewBindings.findChildViewById(view, i);
                        if (getVerifyCode != null) {
                            i = ViewIdResources.login_clear_phone;
                            ImageView loginClearPhone = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (loginClearPhone != null) {
                                i = ViewIdResources.loginDesc;
                                TextView loginDesc = (TextView) ViewBindings.findChildViewById(view, i);
                                if (loginDesc != null) {
                                    i = ViewIdResources.loginPhoneBg;
                                    View loginPhoneBg = ViewBindings.findChildViewById(view, i);
                                    if (loginPhoneBg != null) {
                                        i = ViewIdResources.login_phone_et;
                                        EditText loginPhoneEt = (EditText) ViewBindings.findChildViewById(view, i);
                                        if (loginPhoneEt != null) {
                                            i = ViewIdResources.loginTitle;
                                            TextView loginTitle = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (loginTitle != null) {
                                                i = ViewIdResources.user_protocol_cb;
                                                CheckBox userProtocolCb = (CheckBox) ViewBindings.findChildViewById(view, i);
                                                if (userProtocolCb != null) {
                                                    i = ViewIdResources.user_protocol_cb_place_holder;
                                                    View userProtocolCbPlaceHolder = ViewBindings.findChildViewById(view, i);
                                                    if (userProtocolCbPlaceHolder != null) {
                                                        // optional view, only present in some layout variants
                                                        Space userProtocolTipSpace = (Space) ViewBindings.findChildViewById(view, ViewIdResources.user_protocol_tip_space);
                                                        // The optional lookup above does not update i, so a
                                                        // missing user_protocol_tv is still reported under
                                                        // its own id, and a missing tip space never reaches
                                                        // the throw.
                                                        i = ViewIdResources.user_protocol_tv;
                                                        TextView userProtocolTv = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (userProtocolTv != null) {
                                                            // Reached only when all thirteen required views
                                                            // exist. The root is cast to ScrollView, so a root
                                                            // of any other class throws ClassCastException here.
                                                            return new LoginPhoneFragmentBinding((ScrollView) view, areaCodeSplit, countryCode, countryCodeClicker, downArrow, getVerifyCode, loginClearPhone, loginDesc, loginPhoneBg, loginPhoneEt, loginTitle, userProtocolCb, userProtocolCbPlaceHolder, userProtocolTipSpace, userProtocolTv);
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
        // Names the first failing required id in check order. For example, if both loginDesc and
        // loginTitle are missing, loginDesc is reported, because checking stops at the seventh
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
