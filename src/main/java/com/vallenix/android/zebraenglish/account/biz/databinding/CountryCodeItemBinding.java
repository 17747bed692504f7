/*
 * Binds one row of the country_code_item layout: a LinearLayout root holding a name TextView and a
 * code TextView. Every inflate overload ends in bind, which looks up both children by id and
 * throws a NullPointerException naming the first one that is absent.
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

/** View binding of layout country_code_item. */
public final class CountryCodeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView countryName;

    /**
     * Filled from the view with id country_code_value, not country_code.
     */
    @NonNull
    public final TextView countryCode;

    private CountryCodeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView countryName, @NonNull TextView countryCode) {
        this.rootView = rootView;
        this.countryName = countryName;
        this.countryCode = countryCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CountryCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountryCodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Attaching, when asked, is done by the addView below,
        // so bind gets the row's root rather than parent.
        View root = inflater.inflate(com.vallenix.android.zebraenglish.R.layout.country_code_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Inflates the row into parent. */
    @NonNull
    public static CountryCodeItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent must be non-null here, because the three-argument overload calls addView on it.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static CountryCodeItemBinding bind(@NonNull View rootView) {
        int id = 0;
        // Lookup order is country_name, then country_code_value. If both are missing, only
        // country_name is reported, since the first break ends the block.
        missingId: {
            id = com.vallenix.android.zebraenglish.R.id.country_name;
            TextView countryName = ViewBindings.findChildViewById(rootView, id);
            if (countryName == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.country_code_value;
            TextView countryCode = ViewBindings.findChildViewById(rootView, id);
            if (countryCode == null) {
                break missingId;
            }
            // Throws ClassCastException if the row's root is not a LinearLayout.
            return new CountryCodeItemBinding((LinearLayout) rootView, countryName, countryCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
